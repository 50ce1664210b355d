// Stand-in for me.crosswall.lib.coverflow (Android-Coverflow): the library is not served to this
// build, so it cannot be had here. build() sets the pager's page margin and a page transformer that
// shrinks the side pages by the scale and moves them apart by the space size.
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {

    public static class Builder {

        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public void build() {
            final float scale = this.scale;
            final float spaceSize = this.spaceSize;
            pager.setPageMargin((int) pagerMargin);
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float size = 1f - scale * Math.min(1f, Math.abs(position));
                    page.setScaleX(size);
                    page.setScaleY(size);
                    page.setTranslationX(position * spaceSize);
                }
            });
        }
    }
}
