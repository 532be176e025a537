// Stand-in for the Star Micronics StarIO extension's ICommandBuilder: collects printer commands for
// one document and returns them as bytes.
package com.starmicronics.starioextension;

import android.graphics.Bitmap;

public interface ICommandBuilder {

    enum CutPaperAction {
        PartialCutWithFeed
    }

    enum CodePageType {
        UTF8,
        CP998
    }

    enum AlignmentPosition {
        Left,
        Center,
        Right
    }

    enum PeripheralChannel {
        No1
    }

    void beginDocument();

    void endDocument();

    byte[] getCommands();

    void append(byte[] data);

    void appendBitmap(Bitmap bitmap, boolean diffusion);

    void appendCutPaper(CutPaperAction action);

    void appendCodePage(CodePageType codePage);

    void appendPeripheral(PeripheralChannel channel);

    void appendAlignment(AlignmentPosition position);

    void appendAlignment(byte[] data, AlignmentPosition position);

    void appendMultiple(byte[] data, int width, int height);
}
