// Stand-in for the DantSu ESC/POS library's EscPosPrinter: prints formatted text as ESC/POS.
// Formatted text, line by line: [L] [C] [R] start a left/centred/right column (several on one line
// share the width equally); <b> </b>, <u> </u>, <font size='normal|wide|tall|big' color='black|red'>
// </font> style the text; a line holding <img>HEX</img> prints the image command given in hex (as
// made by PrinterTextParserImg.bitmapToHexadecimalString).
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscPosPrinter extends EscPosPrinterSize {

    private static final Pattern COLUMN = Pattern.compile("\\[([LCR])\\]");
    private static final Pattern TAG = Pattern.compile("<(/?)(b|u|font)\\b([^>]*)>");
    private static final Pattern IMAGE = Pattern.compile("<img>([^<]*)</img>");
    private static final Pattern SIZE = Pattern.compile("size\\s*=\\s*'([^']*)'");
    private static final Pattern COLOR = Pattern.compile("color\\s*=\\s*'([^']*)'");

    private final DeviceConnection printerConnection;
    private final EscPosCharsetEncoding charsetEncoding;

    /** Connects to the printer and sets it up for the given charset. */
    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM,
                         int printerNbrCharactersPerLine, EscPosCharsetEncoding charsetEncoding)
            throws EscPosConnectionException {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printerConnection = printerConnection;
        this.charsetEncoding = charsetEncoding;
        printerConnection.connect();
        printerConnection.write(new byte[]{0x1B, '@'});
        printerConnection.write(charsetEncoding.getCommand());
    }

    public void disconnectPrinter() {
        printerConnection.disconnect();
    }

    public EscPosPrinter printFormattedText(String text)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        return printFormattedText(text, 0);
    }

    /** Prints the text, then feeds mmFeedPaper millimetres. */
    public EscPosPrinter printFormattedText(String text, int mmFeedPaper)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        writeFormattedText(text, mmFeedPaper);
        printerConnection.send();
        return this;
    }

    /** Prints the text, feeds mmFeedPaper millimetres, then cuts (GS V 1, partial cut). */
    public EscPosPrinter printFormattedTextAndCut(String text, int mmFeedPaper)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        writeFormattedText(text, mmFeedPaper);
        printerConnection.write(new byte[]{0x1D, 'V', 1});
        printerConnection.send();
        return this;
    }

    private void writeFormattedText(String text, int mmFeedPaper) throws EscPosParserException, EscPosEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!text.isEmpty()) {
            for (String line : text.split("\n")) {
                writeLine(out, line);
            }
        }
        byte[] bytes = out.toByteArray();
        printerConnection.write(bytes);
        int dots = Math.round(mmFeedPaper * getPrinterDpi() / 25.4f);
        printerConnection.write(EscPosPrinterCommands.feedCommand(dots));
    }

    private void writeLine(ByteArrayOutputStream out, String line) throws EscPosParserException, EscPosEncodingException {
        // Columns: alignment letter and content.
        List<Character> aligns = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        Matcher column = COLUMN.matcher(line);
        int start = 0;
        char align = 'L';
        while (column.find()) {
            String before = line.substring(start, column.start());
            if (!before.isEmpty() || start > 0) {
                aligns.add(align);
                contents.add(before);
            }
            align = column.group(1).charAt(0);
            start = column.end();
        }
        aligns.add(align);
        contents.add(line.substring(start));

        for (int i = 0; i < contents.size(); i++) {
            Matcher image = IMAGE.matcher(contents.get(i));
            if (image.find()) {
                writeBytes(out, 0x1B, 'a', alignCode(aligns.get(i)));
                byte[] command = hexToBytes(image.group(1).trim());
                out.write(command, 0, command.length);
                writeBytes(out, 0x1B, 'a', 0);
                return;
            }
        }

        if (contents.size() == 1) {
            writeBytes(out, 0x1B, 'a', alignCode(aligns.get(0)));
            writeStyled(out, contents.get(0));
        } else {
            writeBytes(out, 0x1B, 'a', 0);
            int columnWidth = getPrinterNbrCharactersPerLine() / contents.size();
            for (int i = 0; i < contents.size(); i++) {
                int width = i == contents.size() - 1
                        ? getPrinterNbrCharactersPerLine() - columnWidth * (contents.size() - 1)
                        : columnWidth;
                int pad = Math.max(0, width - visibleWidth(contents.get(i)));
                int before = aligns.get(i) == 'L' ? 0 : aligns.get(i) == 'R' ? pad : pad / 2;
                writeSpaces(out, before);
                writeStyled(out, contents.get(i));
                writeSpaces(out, pad - before);
            }
        }
        writeBytes(out, '\n');
        writeBytes(out, 0x1B, 'a', 0);
    }

    /** Writes text with its style tags turned into ESC/POS commands, then resets the style. */
    private void writeStyled(ByteArrayOutputStream out, String content) throws EscPosEncodingException {
        Matcher tag = TAG.matcher(content);
        int start = 0;
        while (tag.find()) {
            writeText(out, content.substring(start, tag.start()));
            boolean closing = !tag.group(1).isEmpty();
            switch (tag.group(2)) {
                case "b":
                    writeBytes(out, 0x1B, 'E', closing ? 0 : 1);
                    break;
                case "u":
                    writeBytes(out, 0x1B, '-', closing ? 0 : 1);
                    break;
                default: // font
                    String size = closing ? null : find(SIZE, tag.group(3));
                    String color = closing ? null : find(COLOR, tag.group(3));
                    writeBytes(out, 0x1D, '!', sizeCode(size));
                    writeBytes(out, 0x1B, 'r', "red".equals(color) ? 1 : 0);
                    break;
            }
            start = tag.end();
        }
        writeText(out, content.substring(start));
        writeBytes(out, 0x1B, 'E', 0);
        writeBytes(out, 0x1B, '-', 0);
        writeBytes(out, 0x1D, '!', 0);
        writeBytes(out, 0x1B, 'r', 0);
    }

    /** Printed width in normal characters: wide and big text takes two per character. */
    private static int visibleWidth(String content) {
        Matcher tag = TAG.matcher(content);
        int width = 0;
        int start = 0;
        int factor = 1;
        while (tag.find()) {
            width += (tag.start() - start) * factor;
            if (tag.group(2).equals("font")) {
                int code = tag.group(1).isEmpty() ? sizeCode(find(SIZE, tag.group(3))) : 0;
                factor = (code & 0x10) != 0 ? 2 : 1;
            }
            start = tag.end();
        }
        return width + (content.length() - start) * factor;
    }

    private static String find(Pattern pattern, String attributes) {
        Matcher m = pattern.matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    /** GS ! n value: width multiplier in the high nibble, height in the low nibble. */
    private static int sizeCode(String size) {
        if ("wide".equals(size)) {
            return 0x10;
        } else if ("tall".equals(size)) {
            return 0x01;
        } else if ("big".equals(size)) {
            return 0x11;
        }
        return 0x00;
    }

    private static int alignCode(char align) {
        return align == 'C' ? 1 : align == 'R' ? 2 : 0;
    }

    private void writeText(ByteArrayOutputStream out, String text) throws EscPosEncodingException {
        try {
            byte[] bytes = text.getBytes(charsetEncoding.getCharsetName());
            out.write(bytes, 0, bytes.length);
        } catch (UnsupportedEncodingException e) {
            throw new EscPosEncodingException("Unsupported charset: " + charsetEncoding.getCharsetName());
        }
    }

    private static void writeSpaces(ByteArrayOutputStream out, int count) {
        for (int i = 0; i < count; i++) {
            out.write(' ');
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    private static byte[] hexToBytes(String hex) throws EscPosParserException {
        if (hex.length() % 2 != 0) {
            throw new EscPosParserException("Invalid hexadecimal image: odd length.");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new EscPosParserException("Invalid hexadecimal image: bad digit.");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
