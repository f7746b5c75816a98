/*
 * Renders LandScapeFrameActivity's frame layout into an ARGB_8888 bitmap and keeps it in the
 * activity's frameBitmap and in the static finalBitmap. It then saves the bitmap as a PNG under
 * external storage in a VS folder and asks the media scanner to add the file to the media store.
 * The layout must already have a measured width and height, because createBitmap throws on zero
 * size. Exceptions from the write are printed and not rethrown, so the scan request still goes out
 * after a failed save.
 */
package app.diwali.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FrameBitmapSaver implements Runnable {

    final LandScapeFrameActivity.SaveImageTask task;

    public FrameBitmapSaver(LandScapeFrameActivity.SaveImageTask task) {

        this.task = task;

    }

    @Override
    public void run() {

            LandScapeFrameActivity activity = task.activity;
            RelativeLayout layout = activity.frameLayout;
            // Render the frame layout into a bitmap
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            // Any colour filter already applied to views inside the layout, such as the contrast
            // matrix, ends up baked into the bitmap.
            layout.draw(new Canvas(bitmap));
            activity.frameBitmap = bitmap;
            // The compress call below reads the static copy, so this assignment has to come first.
            LandScapeFrameActivity.finalBitmap = activity.frameBitmap;

            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File directory = new File(externalStorageDirectory.getAbsolutePath() + "/VS");
            directory.mkdirs();
            // Timestamps only go down to seconds. A second save in the same second overwrites the
            // first file.
            String fileName = "diwali_photo_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File imageFile = new File(directory, fileName);
            LandScapeFrameActivity.savedImageFile = imageFile;
            imageFile.renameTo(imageFile);
            String fileUri = "file://" + externalStorageDirectory.getAbsolutePath() + "/VS/" + fileName;
            Log.e("pathsave", "" + LandScapeFrameActivity.savedImageFile);

            try {
                FileOutputStream stream = new FileOutputStream(LandScapeFrameActivity.savedImageFile);
                LandScapeFrameActivity.finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
    }
}
