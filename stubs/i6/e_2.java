// Stand-in for i6.e_2 (Firebase version extractor, not built)
package i6;

import android.content.Context;

public interface e_2 {
    String e(Context context);
}
