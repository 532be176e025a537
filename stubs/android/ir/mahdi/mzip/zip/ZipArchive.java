// Stand-in for the mzip library's ZipArchive: zip/unzip helper. The app imports it but calls nothing
// on it (its restore unzips with java.util.zip), so the class is empty.
package ir.mahdi.mzip.zip;

public class ZipArchive {
}
