// Stands in for android.databinding.adapters.Converters of com.android.databinding:adapters, which no
// registry serves here; only the member the bindings call.
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
