package com.zalviria.zalviria_android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quamevik.zalviria.AttachmentsLayout;
import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's helpers: dialogs, list pickers, notifications, number and AM/PM formatting, files.
 */
public class Util {

    /** The file a tenant logo is kept in, under the app's files directory. */
    private static final String TENANT_LOGO_FILE = "tenant_logo.png";

    /** Called with the picked entry and its index. */
    public interface DialogSelectorInterface {
        void selectedItem(String item, int index);
    }

    /**
     * An alert with the given buttons (a null label leaves that button out); the listener hears
     * which one was pressed.
     */
    public static AlertDialog showDialog(Context context, String title, String msg, String positive, String negative,
                                         final DialogNotificationListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With cancelable false, back and outside taps don't close the dialog, so a button is the
        // only way out.
        builder.setCancelable(cancelable);
        builder.setTitle(title);
        builder.setMessage(msg);
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                if (listener != null) {
                    listener.onOk();
                }
                dialog.cancel();
            });
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.cancel();
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** A list to pick one entry from; the selector hears the entry and its index. */
    public static void showDialogSelector(Context context, ArrayList<String> items, String title,
                                          final DialogSelectorInterface selector) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (selector != null) {
                        selector.selectedItem(items.get(which), which);
                    }
                })
                .show();
    }

    /** A list to pick one entry from; the picked entry goes into the given field. */
    public static void showDialogSelector(Context context, final TextView field, ArrayList<String> items, String title) {
        showDialogSelector(context, items, title, (item, index) -> field.setText(item));
    }

    public static void showNotificationView(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static File getExternalDirectory(Context context) {
        return AttachmentsLayout.getExternalDirectory(context);
    }

    public static double parseDouble(String value, double def) {
        return NetworkUtil.parseDouble(value, def);
    }

    /** Decimal hours as hours and minutes, e.g. 2.5 gives "02:30". */
    public static String timeDecimalToHHmm(float hours) {
        // Rounding to whole minutes first keeps the split consistent: 1.999 hours is 120 minutes,
        // "02:00" rather than "01:60".
        int minutes = Math.round(hours * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The server's half-day code ("1" or "AM" for the morning, "2" or "PM" for the afternoon) as AM or PM. */
    public static String enAMPM(String apm) {
        return localAMPM(apm) == 1 ? "PM" : "AM";
    }

    /** The server's half-day code as the index of the AM/PM choice: 0 for AM, 1 for PM. */
    public static int localAMPM(String apm) {
        // Any other code, null included, counts as AM.
        return "2".equals(apm) || "PM".equalsIgnoreCase(apm) ? 1 : 0;
    }

    /** A number with thousands separators and two decimals, e.g. 1234.5 gives "1,234.50". */
    public static String formatNumber(double number) {
        // Separators follow the device's default locale. Rounding is half-even, so 0.125 gives
        // "0.12".
        return new DecimalFormat("#,##0.00").format(number);
    }

    public static String prettyCurrency(double amount) {
        return formatNumber(amount);
    }

    /** Writes a PDF named after the given name into the external directory; its content URI. */
    public static Uri saveFile(Context context, byte[] data, String name) {
        // An existing file of the same name is overwritten.
        File file = new File(getExternalDirectory(context), name + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority must match a FileProvider declared as the package name plus ".provider"
        // that shares the external directory; otherwise getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", file);
    }

    /** The picture behind the uri, scaled down so that its longer side is about size pixels. */
    public static Bitmap decodeUri(Activity activity, Uri uri, int size) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the dimensions, no pixels. The stream is opened again
            // below because decoding consumes it.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int scale = 1;
            // Doubles the scale while the halved longer side still reaches size. E.g. 4000x3000
            // with size 1000 gives scale 4 and a 1000x750 bitmap. inSampleSize works in powers of
            // two.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (scale * 2) >= size) {
                scale *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                // Null if the content is no decodable picture.
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The tenant's logo if one has been saved, else null. */
    public static Bitmap getTenantLogoBMP(Context context) {
        File file = new File(context.getFilesDir(), TENANT_LOGO_FILE);
        // decodeFile also returns null if the file isn't a readable picture.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** The objects of the array ordered by the text under key. */
    public static JSONArray sortJSONArray(JSONArray array, final String key) {
        List<JSONObject> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objects.add(array.optJSONObject(i));
        }
        // A missing key sorts as "" and so comes first. The comparison is case-sensitive, and
        // entries with equal keys keep their order.
        Collections.sort(objects, (a, b) -> a.optString(key).compareTo(b.optString(key)));
        JSONArray sorted = new JSONArray();
        for (JSONObject object : objects) {
            sorted.put(object);
        }
        return sorted;
    }
}
