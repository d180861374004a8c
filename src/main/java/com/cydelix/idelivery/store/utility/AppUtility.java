package com.cydelix.idelivery.store.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Base64;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtility {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int REQUEST_CODE_PLAY_SERVICES_RESOLUTION = 9000;

    /**
     * For example, 1315 gives "1,315". Callers pass int prices and float campaign amounts; a
     * fraction, which prices do not have, keeps up to two decimals.
     */
    public static String getPriceWithThousandSeperator(double price) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    /**
     * Parses server times such as "2024-05-01T12:30:00+08:00", "2024-05-01T04:30:00.000Z" or,
     * without a zone, local time. Anything else throws IllegalArgumentException.
     */
    public static Date getDateFromISO8601FormatString(String iso8601) {
        if (iso8601 == null) {
            throw new IllegalArgumentException("date is null");
        }
        // Fractions of a second are dropped and the zone written as +hhmm, the form of "Z".
        String text = iso8601.trim().replaceFirst("\\.\\d+", "").replaceFirst("Z$", "+0000")
                .replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        String pattern = text.matches(".*T.*[+-]\\d{4}") ? "yyyy-MM-dd'T'HH:mm:ssZ" : "yyyy-MM-dd'T'HH:mm:ss";
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(iso8601, e);
        }
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Standard Base64 of the UTF-8 text, wrapped with "\n" every 76 characters and at the end.
     */
    public static String getBase64Encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.DEFAULT);
    }

    /**
     * Opens the order board as the only screen of a new task, closing the calling screen.
     */
    public static void goToMainPage(Activity activity) {
        Intent intent = new Intent(activity, OrderBoardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens the login page as the only screen of a new task. The caller finishes itself.
     */
    public static void goToLoginPage(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * True when Google Play services can be used. Otherwise, with showDialog, the services' own
     * dialog is shown for an error the user can resolve.
     */
    public static boolean isGooglePlayService(BaseActivity activity, boolean showDialog) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        if (showDialog && availability.isUserResolvableError(result)) {
            availability.getErrorDialog(activity, result, REQUEST_CODE_PLAY_SERVICES_RESOLUTION).show();
        }
        return false;
    }

    /**
     * The bundled config (assets/config.json) as text, or "" when it cannot be read.
     */
    public static String getConfigAppData(Context context) {
        try (InputStream in = context.getAssets().open(Constants.CONFIG_APP_FILENAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
