/*
 * Builds a tab indicator by inflating the tab_indicator layout into this LinearLayout, then
 * filling in its title text and icon image.
 */
package h.j.a.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvoria.android.R;

public final class TabIndicatorView extends LinearLayout {
    private ImageView iconView;

    private TextView titleView;

    public TabIndicatorView(Context context, String title, int res) {
        super(context, (AttributeSet)null,  0);
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.tab_indicator,  this);
        titleView = (TextView) this.findViewById(R.id.tab_title);
        iconView = (ImageView)this.findViewById(R.id.tab_icon);
        // The null checks keep construction from failing if the layout lacks either view.
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }

        ImageView iconView = this.iconView;
        if (iconView != null) {
            iconView.setImageResource(res);
        }

    }

    public final void setDotShow(boolean show) {
    }

    public final TextView getTvTitle() {
        return titleView;
    }

    /**
     * Setters only replace the stored reference; the new view is not added to this layout.
     */
    public final void setTvTitle(TextView titleView) {
        this.titleView = titleView;
    }

    public final ImageView getIvIcon() {
        return iconView;
    }

    public final void setIvIcon(ImageView iconView) {
        this.iconView = iconView;
    }
}
