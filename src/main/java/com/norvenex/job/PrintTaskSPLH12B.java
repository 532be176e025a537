package com.norvenex.job;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;
import com.zj.usbsdk.PrintPic;
import com.zj.usbsdk.UsbController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class PrintTaskSPLH12B extends AsyncTask<String, String, Boolean> {
    static UsbDeviceConnection mConnection;
    UsbController usbCtrl;
    UsbDevice dev;
    private static UsbEndpoint mEndPoint;
    private String language = "";
    private DataBase database;

    ProgressDialog pDialog;
    Context context;
    ArrayList<String> arr, footer;
    String path, pathImg;
    Bitmap qrImage;

    public PrintTaskSPLH12B(ArrayList<String> arr, String path, Context context, UsbController usbCtrl, UsbDevice dev, Bitmap qrImage, ArrayList<String> footer, String pathImg) {
        this.arr = arr;
        this.path = path;
        this.context = context;
        this.usbCtrl =  usbCtrl;
        this.dev = dev;
        this.footer = footer;
        this.qrImage = qrImage;
        this.pathImg = pathImg;
        database = new DataBase(context);
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Printing, Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // start printing
        byte[] send;
        send = new byte[3];

        send[0] = 0x1b; // ESC
        send[1] = 0x21; // !
        try {

            int revData = usbCtrl.revByte(dev);
            if(revData == 56) {
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context,"The printer has no paper",Toast.LENGTH_SHORT).show());
                return false;
            }
            if (!path.equals("")) {
                printImageSPLH12B(path);
            }

            if(language == null || language.equals("English") || language.equals("")){

                send[2] &= 0xef;
                usbCtrl.sendByte(send, dev);

                for (String s: arr) {
                    usbCtrl.sendMsg(s, "GBK",dev);
                }

            }else{
                List<Bitmap> bitmap = Utility.drawTextToBitmap(arr.get(0),context,1);
                for (Bitmap bit: bitmap) {

                    if(bit != null) {
                        String s= Environment.getExternalStorageDirectory().toString();
                        File file = new File(s, "bill1.png");
                        FileOutputStream fos = null;

                        try {
                            fos = new FileOutputStream(file);
                            System.out.println("sasaSAS 1");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            System.out.println("sasaSAS 2 "+ e);
                        }
                        bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        printImageSPLH12B(file.getPath());
                    }
                }

            }


            if(pathImg != null){
                printQRSPLH12B(pathImg);
            }

            if (footer != null) {

                if(language == null || language.equals("English") || language.equals("")){

                    for (String s: footer) {
                        usbCtrl.sendMsg(s, "GBK",dev);
                    }

                }else{
                    List<Bitmap> bitmap = Utility.drawTextToBitmap(footer.get(0),context,1);
                    for (Bitmap bit: bitmap) {

                        if(bit != null) {
                            String s= Environment.getExternalStorageDirectory().toString();
                            File file = new File(s, "bill1.png");
                            FileOutputStream fos = null;

                            try {
                                fos = new FileOutputStream(file);
                                System.out.println("sasaSAS 1");
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                System.out.println("sasaSAS 2 "+ e);
                            }
                            bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            printImageSPLH12B(file.getPath());
                        }
                    }

                }

            }
        } catch (SecurityException e) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private void printBody(Bitmap bitmap) {
        byte[] send = new byte[56];
        byte[] bodyData = Utility.genBitmapCode(bitmap, false, false);
        int index = 0;
        for (int i = 0; i < bitmap.getHeight(); i++) {
            send[0] = 0x1d;
            send[1] = 0x76;
            send[2] = 0x30;
            send[3] = 0x00;
            send[4]=(byte) (bitmap.getWidth() / 8);
            send[5]=0x00;
            send[6]=0x01;
            send[7]=0x00;
            int index2 = 8;
            for(int j = 0; j < bitmap.getWidth() / 8; j++) {

                send[index2] = bodyData[index];
                index++;
                index2++;
            }
            usbCtrl.sendByte(send, dev);
        }
    }

    private void printImageSPLH12B(String strName) {
        byte[] send = new byte[56];
        PrintPic pg = new PrintPic();
        pg.initCanvas(384);
        pg.initPaint();
        pg.drawImage(0, 0, strName);
        byte[] payload = pg.printDraw();
        int index = 0;
        for(int second = 0; second < pg.getLength(); second++) {
            send[0] = 0x1d;
            send[1] = 0x76;
            send[2] = 0x30;
            send[3] = 0x00;
            send[4] = (byte) (pg.getWidth() / 8);
            send[5] = 0x00;
            send[6] = 0x01;
            send[7] = 0x00;
            int index2 = 8;
            for (int first = 0; first < pg.getWidth()/8; first++) {
                send[index2] = payload[index];
                index++;
                index2++;
            }
            usbCtrl.sendByte(send, dev);
        }
    }

    private void printQRSPLH12B(String strName) {
        byte[] send = new byte[56];
        PrintPic pg = new PrintPic();
        pg.initCanvas(384);
        pg.initPaint();
        pg.drawImage(0, 0, strName);
        byte[] payload = pg.printDraw();
        int index = 0;
        for(int second = 0; second < pg.getLength(); second++) {
            send[0] = 0x1d;
            send[1] = 0x76;
            send[2] = 0x30;
            send[3] = 0x00;
            send[4] = (byte) (pg.getWidth() / 8);
            send[5] = 0x00;
            send[6] = 0x01;
            send[7] = 0x00;
            int index2 = 8;
            for (int first = 0; first < pg.getWidth()/8; first++) {
                send[index2] = payload[index];
                index++;
                index2++;
            }
            usbCtrl.sendByte(send, dev);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        pDialog.cancel();
        if (!result) {
            Utility.checkFilePemision((Activity) context);
        }
        printFinish(result);
        super.onPostExecute(result);
    }

    public abstract void printFinish(Boolean printed);

    @Override
    protected void onCancelled(Boolean result) {
        super.onCancelled(result);
    }

    public void cancelDialog(){
        if(pDialog != null){
            pDialog.cancel();
            usbCtrl.close();
        }
    }
    public void drawImage2(float x, float y, Bitmap bitmap)
    {
        try
        {
            Canvas canvas = null;
            canvas.drawBitmap(bitmap, x, y, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
