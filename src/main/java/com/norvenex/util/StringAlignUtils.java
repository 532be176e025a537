/*
 * Pads text with spaces into a field maxChars wide, at the left, centre or right, as a
 * java.text.Format. format() first cuts the input through splitInputString. It then writes each
 * piece into the caller's buffer with padding chosen by the alignment fixed at construction.
 * Parsing does no work and returns its input.
 */
package com.norvenex.util;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class StringAlignUtils extends Format {
    private static final long serialVersionUID = 1L;

    public static enum Alignment
    {LEFT, CENTER, RIGHT;}

    private int maxChars;
    private Alignment currentAlignment;

    /**
     * A null alignment fails at the switch with NullPointerException. A maxChars of zero is
     * accepted; a negative one is rejected, and that check runs after the alignment is stored.
     */
    public StringAlignUtils(int maxChars, Alignment currentAlignment) {
        switch (currentAlignment) {
            case CENTER:
            case LEFT:
            case RIGHT:
                this.currentAlignment = currentAlignment;
                break;
            default:
                throw new IllegalArgumentException("invalid justification arg.");
        }
        if (maxChars< 0) {
            throw new IllegalArgumentException("maxChars must be positive.");
        }
        this.maxChars= maxChars;
    }



    /**
     * Appends to output and returns that same buffer; the FieldPosition is never consulted.
     * toAlign must not be null, because toString() is called on it.
     */
    public StringBuffer format(Object toAlign, StringBuffer output, FieldPosition ignore) {
        List<String> toAlignStrings = splitInputString(toAlign.toString());
        // count is the 1-based index of the current piece; a newline follows every piece except
        // the last.
        int count = 1;
        for(ListIterator listIterator = toAlignStrings.listIterator(); listIterator.hasNext();){
            String forAlignString = (String) listIterator.next();
            int numPad;
            switch (currentAlignment) {
                case LEFT:
                    if(count<toAlignStrings.size()) {
                        output.append(forAlignString+"\n");
                    }else{
                        output.append(forAlignString);
                    }
                    // Padding goes after the text. A piece already maxChars long gets none, and
                    // pad() adds nothing for a negative count.
                    numPad = maxChars - forAlignString.length();
                    pad(output, numPad);
                    break;
                case RIGHT:
                    numPad = maxChars - forAlignString.length();
                    pad(output, numPad);
                    output.append(forAlignString);
                    break;
                case CENTER:
                    numPad = maxChars - forAlignString.length();
                    // Integer halving puts any odd space after the text: maxChars 10 and "abc"
                    // give 3 spaces before and 4 after.
                    int padBefore = numPad / 2;
                    pad(output, padBefore);
                    if(count<toAlignStrings.size()) {
                        output.append(forAlignString+"\n");
                    }else {
                        output.append(forAlignString);
                    }
                    int padAfter = numPad - padBefore;
                    pad(output, padAfter);
                    break;
            }
            count++;
        }
        return output;
    }

    protected final void pad(StringBuffer sb, int padding) {
        for (int i = 0; i < padding; i++) {
            sb.append(' ');
        }
    }

    String format(String input) {
        return format(input, new StringBuffer(), null).toString();
    }

    /**
     * Yields at most one piece. Input longer than maxChars is truncated, so maxChars 5 turns
     * "abcdefg" into "abcde". Shorter input yields itself; empty or null input yields none, and
     * then format appends nothing.
     */
    private List<String> splitInputString(String input) {
        List<String> strings = new ArrayList<>();
        if(input!=null) {
            if(input.length()>maxChars) {
                strings.add(input.substring(0, maxChars));
            }else{
                for(int i=0;i<input.length();i=i+maxChars){
                    strings.add(input.substring(i, Math.min(maxChars+i, input.length())));
                }
            }
        }

        return strings;
    }


    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return source;
    }

}
