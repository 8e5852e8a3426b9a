// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): adapts the display density so that the screen width equals
// the design width in dp declared by the manifest meta-data "design_width_in_dp". Without that meta-data densities are left as they are.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSize {
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";

    public static void autoConvertDensityOfGlobal(Activity activity) {
        int designWidthInDp = designWidthInDp(activity);
        if (designWidthInDp <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = activity.getResources().getDisplayMetrics().widthPixels / (float) designWidthInDp;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale() ? 1f : system.scaledDensity / system.density;
        apply(activity.getResources().getDisplayMetrics(), density, fontScale);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    private static int designWidthInDp(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
