// Stand-in for klogi.com.RtlViewPager (a ViewPager for right-to-left layouts): the library is not
// served to this build, so it cannot be had here. This one is a plain ViewPager that layouts can inflate.
package klogi.com;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
