/*
 * Static helpers for the punch-card module: QR text decoding, asset and stream reading, density
 * and bitmap sizing, toast and dialog display, a connectivity check, and camera preview
 * conversion. The camera path chains them: convertToJPG compresses a preview frame, shrinks it
 * with scaleDown, rotates it in portrait, writes temp.jpg to the cache and returns that file as
 * Base64 via GetImageBase64Code(File), which drains it with readStream. Several helpers catch
 * failures and return null, so callers must null-check.
 */
package com.zalviria.modulepunchcard.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalviria.modulepunchcard.R;
import com.zalviria.networklib.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class Util {

	
	/**
	 * Base64-decodes the scanned text through NetworkUtil, then XORs each character with the key
	 * repeated cyclically, so positions 0, 3 and 6 of a 3-character key all use its first
	 * character. An empty key makes i % key.length() throw ArithmeticException.
	 */
	public static String DeCryptQRCode(String code, String key) throws UnsupportedEncodingException
	{
		String base64Code = NetworkUtil.decodeBase64ToString(code);
		
		// XOR each character with the repeating key
		StringBuilder b_text = new StringBuilder();
		char[] charArray = base64Code.toCharArray();
		for (int i = 0; i < charArray.length; i++)
		{
		   char b_char = (char) (charArray[i] ^ (int) key.charAt(i % key.length()));
		   b_text.append(b_char);
		}
		return b_text.toString();
	}
	
	/**
	 * Returns null when the asset cannot be opened; the Drawable is built with no source name.
	 */
	public static Drawable loadImageFromAsset(Context context, String name)
	{
		InputStream is;
		try {
			is = context.getAssets().open(name);
			return Drawable.createFromStream(is, null);
		} catch (IOException e) {

		}
		return null;
	}

	public static String loadTextFromAsset(Context context, String name)
	{
		InputStream is;
	    byte[] buffer;
		try {
			is = context.getAssets().open(name);
	    
		    // The buffer is sized from available() and filled by one read; the text then uses the
		    // platform default charset.
		    int size = is.available();
	    
		    buffer = new byte[size];
		    is.read(buffer);
		    is.close();
		} 
		catch (IOException ex) {
			return null;
		}
	    return new String(buffer);
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1, then closes both streams, so the caller
	 * gives up the input stream.
	 */
	public static byte[] readStream(InputStream in) throws Exception {  
        byte[] buffer = new byte[1024];  
        int len = -1;  
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();  
        while ((len = in.read(buffer)) != -1) {  
            outStream.write(buffer, 0, len);  
        }
        byte[] data = outStream.toByteArray();  
        outStream.close();  
        in.close();  
        return data;  
    } 
	
	/**
	 * Converts dp to pixels, rounding to nearest: density 1.5 and 15 dp give 22.5 + 0.5 = 23.0, so
	 * 23 px.
	 */
	public static int dip2px(Context context, float dpValue) {  
         final float scale = context.getResources().getDisplayMetrics().density;  
         return (int) (dpValue * scale + 0.5f);  
	 }  
	
	public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
	        boolean filter) {
	    // The smaller ratio keeps the aspect ratio and fits both sides: 1600x1200 with 800 gives
	    // min(0.5, 0.667) = 0.5, so 800x600; a 400x300 image is enlarged to 800x600.
	    float ratio = Math.min(
	            (float) maxImageSize / realImage.getWidth(),
	            (float) maxImageSize / realImage.getHeight());
	    int width = Math.round((float) ratio * realImage.getWidth());
	    int height = Math.round((float) ratio * realImage.getHeight());

	    Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
	            height, filter);
	    
	    
	    return newBitmap;
	}

	/**
	 * Puts the message in the module's toast layout, shows it centred for the short duration, and
	 * returns the Toast so the caller can cancel it.
	 */
	public static Toast showCustomToast(Activity context, String message)
	{
		LayoutInflater inflater = context.getLayoutInflater();
		View layout = inflater.inflate(R.layout.modulepunchcard_toast,
		                               (ViewGroup) context.findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.scanid_text);
		text.setText(message);

		Toast toast = new Toast(context.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		
		return toast;
	}

	
	
	/**
	 * Each button is added only when its label is non-null, and the listener may be null.
	 * Exceptions are printed and swallowed; the result is null if creation failed, otherwise the
	 * created dialog.
	 */
	public static AlertDialog showDialog(Context context, String title,
			String msg, String positive, String negative,
			final DialogNotificationListener listener, boolean cancelable) {
		
		AlertDialog x = null;
		
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(cancelable);

			builder.setTitle(title);

			builder.setMessage(msg);

			if (positive != null) 
			{
				builder.setPositiveButton(positive,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								if (listener != null)
									listener.onOk();

								dialog.cancel();

							}
						});
			}

			if (negative != null) 
			{
				builder.setNegativeButton(negative,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								if (listener != null)
									listener.onCancel();

								dialog.cancel();
								
							}
						});
			}

			x = builder.create();
			x.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return x;
	}
	
	/**
	 * Only checks that the system reports an active, connected network; no host is contacted.
	 */
	public static boolean isHostReachable(Context context)
	{
			ConnectivityManager cm = (ConnectivityManager)
			context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnected()) {
			    return true;
			}
			return false; 
	}
	
	/**
	 * Instance method: compresses the preview frame, read with the camera's current preview size
	 * and format, to JPEG at quality 70, decodes it and resizes it to exactly 320x192.
	 */
	public Bitmap convertAndReduceImageSizeToBitmap(byte[] data, Camera mCamera)
	{
		Camera.Parameters p = mCamera.getParameters();
        Camera.Size s = p.getPreviewSize();
        YuvImage yuv = new YuvImage(data, p.getPreviewFormat(), s.width, s.height, null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, s.width, s.height), 70, out);

        byte[] compressed = out.toByteArray();

        //heavy lifting
        Bitmap bitmap = BitmapFactory.decodeByteArray(compressed, 0, compressed.length);

        int WIDTH_PIXELS = 320;
        int HEIGHT_PIXELS = 192;
        
        // Shrink it down
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // calculate the scale
        float scaleWidth = ((float) WIDTH_PIXELS) / width;
        float scaleHeight = ((float) HEIGHT_PIXELS) / height;
        // createa matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        
        return resizedBitmap;
	}
	
	/**
	 * Reads the whole file through readStream and Base64-encodes it; any failure is printed and
	 * null is returned.
	 */
	public static String GetImageBase64Code(File file)
	{
		try
		{
			FileInputStream fin = new FileInputStream(file.getPath());
			byte[] bytes=readStream(fin);
			
			// Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
			String s = Base64.encodeToString(bytes, 0);
			return s;
			
			
		} catch(FileNotFoundException ex)
		{
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	
	public static String GetImageBase64Code(String name)
	{
		// Looks in the PunchCardPicture folder of external storage, not the cache folder
		// convertToJPG writes to.
		File file = new File(Environment.getExternalStorageDirectory() + "/PunchCardPicture/" + name);
		
		try
		{
			FileInputStream fin = new FileInputStream(file.getPath());
			byte[] bytes=readStream(fin);
			
			String s = Base64.encodeToString(bytes, 0);
			return s;
			
			
		} catch(FileNotFoundException ex)
		{
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	
	/**
	 * Returns the processed frame as Base64 JPEG text, or null if the file cannot be opened or
	 * encoding fails.
	 */
	public static String convertToJPG(Context context, boolean frontCam, byte[] data, Camera mCamera)
	{
		String code = null;
			
		UUID uuid = UUID.randomUUID();
			
		File dir = new File(context.getCacheDir().getPath() + "/PunchCardPicture");
		if(!dir.exists()) dir.mkdir();
		
		String name = "temp.jpg";
		// Deleting first means each call replaces the same temp.jpg, keeping only the latest
		// frame.
		new File(dir, name).delete();
		
		File file = new File(dir, name);
		
		try
		{
			Camera.Parameters parameters = mCamera.getParameters();
	        Camera.Size size = parameters.getPreviewSize(); 

	        int width= size.width;
	        int height = size.height;
	        int format = parameters.getPreviewFormat();

	        YuvImage image = new YuvImage(data, format, width, height, null);

	        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

	        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 80, outStream);

	        byte[] bytes = outStream.toByteArray();
	        
	        //heavy lifting
	        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	        
	        // Caps the longer side at 800 px without filtering; smaller frames are enlarged.
	        Bitmap newbitmap = scaleDown(bitmap, 800, false);

	       
	        
	        
	        // Rotate
	        if(context.getResources().getConfiguration().orientation==1){
	        	
	        	// Orientation value 1 is portrait; the front camera is rotated -90 degrees and the
	        	// back camera 90.
	        	float degree = frontCam ? -90 : 90; 
	        
				Matrix matrix = new Matrix();

				matrix.postRotate(degree);

				newbitmap = Bitmap.createBitmap(newbitmap, 0, 0,			
				        newbitmap.getWidth(), newbitmap.getHeight(), matrix, true);
	 
	        }
	        
	        // Write image
	        FileOutputStream fo;
			fo = new FileOutputStream(file);
						
			int quality = 90; // 0-100
						
			newbitmap.compress(Bitmap.CompressFormat.JPEG, quality, fo);
	        

	        code = GetImageBase64Code(file);
	        
			
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			return null;
		}
		
		return code;
	}
}
