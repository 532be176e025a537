/*
 * Lays out one receipt row of text columns within a fixed character width. getColumn shares the
 * width among columns in proportion to integer weights. It then either pads each cell on one line
 * or, when any text is too long, cuts every column into fixed-width StringAlignment chunks and
 * stacks them into as many lines as the longest column needs. getAlign turns the builder's
 * alignment enum into StringAlignment codes for the padding helpers.
 */
package com.norvenex.printers.dantsu_printer.alignStrings;

import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAlignUtils {
    private static final String TAG = "ReceiptAlignUtils";

    /**
     * str, len and align must be the same length, else the result is an empty string with no
     * newline; a zero weight sum gives the same. Every other result ends with a newline.
     */
    public static String getColumn(String[] str, int[] len, ReceiptBuildUtils.Align[] align, int count) {
        int[] alignNumber = getAlign(align);
        if (str.length != len.length || len.length != alignNumber.length)
            return "";

        int sum = 0;
        for (int i : len) {
            sum += i;
        }
        if (sum == 0) return "";
        int[] lengthArr = new int[len.length];
        int allocated = 0;
        for (int i = 0; i < len.length; i++) {
            // Widths round down: weights {1,1,1} over 32 give 10 each, and the loop below hands
            // the 2 left over out one per column from the first, giving 11, 11, 10.
            lengthArr[i] = len[i] * count / sum;
            allocated += lengthArr[i];
        }
        // distribute the rounding remainder over the columns
        int remaining = count - allocated;
        for (int i = 0; i < remaining; i++) {
            lengthArr[i % len.length]++;
        }
        StringBuilder Sb = new StringBuilder();
        if (hasTextLengthGreaterThan(str, lengthArr)) {
            // DIVIDE
            try {
                // splitString returns null for null text or a width of zero or less; the size call
                // on that null below then throws, and the catch hands the row to the single-line
                // formatting instead.
                List<List<StringAlignment>> arrays = new ArrayList<>();
                for (int i = 0; i < len.length; i++) {
                    arrays.add(splitString(str[i], lengthArr[i], alignNumber[i]));
                }
                int maxLines = 0;
                for (List<StringAlignment> array : arrays) {
                    if (array.size() > maxLines) maxLines = array.size();
                }
                // Line i takes each column's i-th chunk, or spaces of that column's width once it
                // has run out; widths {3,3}, both LEFT, with "ABCDEFG" and "9" give "ABC9  ", "DEF
                // ", "G     ".
                for (int i = 0; i < maxLines; i++) {
                    StringBuilder arrSb = new StringBuilder();
                    for (int j = 0; j < arrays.size(); j++) {
                        List<StringAlignment> array = arrays.get(j);
                        if (i < array.size()) {
                            arrSb.append(format(array.get(i)));
                        } else {
                            if (array.size() > 0) {
                                arrSb.append(" ".repeat(array.get(0).getLength()));
                            }
                        }
                    }
                    if (i < maxLines - 1) arrSb.append("\n");
                    Sb.append(arrSb);
                }
            } catch (Exception e) {
                // String.format treats the width as a minimum, so on this path an over-long cell
                // is printed whole and the row runs past count.
                appendFormattedText(Sb, str, lengthArr, alignNumber);
            }
        } else {
            // DON'T DIVIDE
            appendFormattedText(Sb, str, lengthArr, alignNumber);
        }
        Sb.append("\n");
        return Sb.toString();
    }

    /**
     * LEFT and RIGHT map directly; any other value, including a null element, becomes CENTER.
     */
    private static int[] getAlign(ReceiptBuildUtils.Align[] align) {
        int[] alignNumber = new int[align.length];
        for (int i = 0; i < align.length; i++) {
            if (align[i] == ReceiptBuildUtils.Align.LEFT) alignNumber[i] = StringAlignment.LEFT;
            else if (align[i] == ReceiptBuildUtils.Align.RIGHT) alignNumber[i] = StringAlignment.RIGHT;
            else alignNumber[i] = StringAlignment.CENTER;
        }
        return alignNumber;
    }

    private static void appendFormattedText(StringBuilder sb, String[] str, int[] len, int[] align) {
        for (int i = 0; i < len.length; i++) {
            sb.append(format(str[i], len[i], align[i]));
        }
    }

    private static String format(String str, int len, int align) {
        if (align == StringAlignment.LEFT) return alignLeft(str, len);
        else if (align == StringAlignment.CENTER) return alignCenter(str, len);
        return alignRight(str, len);
    }

    private static String format(StringAlignment str) {
        if (str.getAlignment() == StringAlignment.LEFT) return alignLeft(str.getText(), str.getLength());
        else if (str.getAlignment() == StringAlignment.CENTER) return alignCenter(str.getText(), str.getLength());
        return alignRight(str.getText(), str.getLength());
    }


    private static String alignLeft(String text, int len) {
        return String.format("%-" + len + "s", text);
    }

    private static String alignRight(String text, int len) {
        return String.format("%" + len + "s", text);
    }


    /**
     * Odd leftover space goes after the text: "AB" in 5 gives one space before and two after; text
     * at least len long comes back unchanged.
     */
    private static String alignCenter(String str, int len) {
        int actualLen = str.length();
        if (len <= actualLen) return str;
        int extraSpace = len - actualLen;
        int spaceBefore = extraSpace / 2;
        int spaceAfter = extraSpace - spaceBefore;

        StringBuilder alignedStr = new StringBuilder();
        for (int i = 0; i < spaceBefore; i++) {
            alignedStr.append(" ");
        }
        alignedStr.append(str);
        for (int i = 0; i < spaceAfter; i++) {
            alignedStr.append(" ");
        }
        return alignedStr.toString();
    }


    /**
     * Chunks ignore word boundaries, and each keeps the full column width so formatting pads a
     * short last chunk: "ABCDEFG" with width 3 gives "ABC", "DEF", "G".
     */
    private static List<StringAlignment> splitString(String str, int lineLength, int align) {
        if (str == null || lineLength <= 0) return null;
        List<StringAlignment> substrings = new ArrayList<>();
        int strLength = str.length();

        if (strLength <= lineLength) {
            substrings.add(new StringAlignment(str, lineLength, align));
            return substrings;
        }

        int count = strLength / lineLength;
        int remainder = strLength % lineLength;

        for (int i = 0, start = 0; i < count; i++, start += lineLength) {
            int end = start + lineLength;

            String item = str.substring(start, end);
            substrings.add(new StringAlignment(item, lineLength, align));

        }

        if (remainder > 0) {
            substrings.add(new StringAlignment(str.substring(strLength - remainder), lineLength, align));
        }
        return substrings;
    }

    private static int getMaxStringLength(String[] strings) {
        int max = 0;
        for (String s : strings) {
            if (s.length() > max) max = s.length();
        }
        return max;
    }

    /**
     * An empty array throws ArrayIndexOutOfBoundsException at the first read.
     */
    private static int getMaxValue(int[] numbers) {
        int max = numbers[0];
        for (int i = 1; i < numbers.length; i++) {
            if (numbers[i] > max) max = numbers[i];
        }
        return max;
    }

    /**
     * Returns at the first string longer than its width, so later strings, even null ones, are not
     * read; arrays of different length give false.
     */
    private static boolean hasTextLengthGreaterThan(String[] strings, int[] numbers) {
        if (strings.length != numbers.length) return false;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].length() > numbers[i]) {
                return true;
            }
        }
        return false;
    }

}
