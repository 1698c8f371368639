/*
 * Abstract data-binding base that keeps the views of a settings-style layout and an included
 * CardHeaderBinding. All of them are assigned once in the constructor.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.mine.ui.setting.SettingViewModel;

import app.databinding4.CardHeaderBinding;

public abstract class LayoutBinding extends ViewDataBinding {

  public final View backView;

  public final View buttonView;

  public final View checkBoxView;

  public final View contentView;

  public final View dividerView;

  public final View extraView;

  public final View footerView;

  /**
   * The only non-final field. The constructor never sets it, so it stays null until assigned.
   */
  public SettingViewModel settingViewModel;

  public final View topView;

  public final TextView titleText;

  public final CardHeaderBinding statusBinding;

  public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView,
      View backView, View checkBoxView, TextView titleText,
      View contentView, View footerView, View buttonView,
      View dividerView, View extraView,
      CardHeaderBinding statusBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.buttonView = buttonView;
    this.checkBoxView = checkBoxView;
    this.contentView = contentView;
    this.dividerView = dividerView;
    this.extraView = extraView;
    this.footerView = footerView;
    this.topView = topView;
    this.titleText = titleText;
    this.statusBinding = statusBinding;
    // Registers the included header binding with this parent so it follows the parent's pending
    // bindings and lifecycle. A null header is skipped for layouts without one.
    if (statusBinding != null) {
      setContainedBinding(statusBinding);
    }
  }
}
