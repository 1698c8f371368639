/*
 * View model for a bottom share sheet with three fixed entries: the two sharing targets and a
 * "more" entry. initData appends them in that order. itemBinder renders each entry with the card
 * item layout and this view model. dismissDialog closes the host dialog.
 */
package com.velvoria.android.common.view.dialog.viewmodel;

import com.velvoria.android.common.R;
import com.velvoria.android.common.bean.Item;
import app.common.mvvm.coroutines.AppInitRepository;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;
import app.base.mvvm.BaseModel;
import com.velvoria.android.share.ShareLink;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * @Description 底部分享卡片(微信好友和朋友圈)Dialog
 */
public  final class BottomShareCardDialogVM extends IBaseDialogViewModel {

   //底部分享Item的数据
   public ObservableArrayList<Item> items = new ObservableArrayList<>();
   //ItemView的关联
   public OnItemBind<Item> itemBinder  = (itemBinding, position, item2) -> {
      // Clearing extras before rebinding keeps extras from a previously bound item from carrying
      // over.
      itemBinding.clearExtras();
      itemBinding.variableId(8);
      //填充ItemView布局
      itemBinding.layoutRes(R.layout.item_bottom_share_card);
      // Binds the view model as extra 14 so the item layout can reach it.
      itemBinding.bindExtra(14, this);
   };

   @Override
   public BaseModel createModel() {
      return new AppInitRepository();
   }

   @Override
   public void initData() {
      super.initData();
      //配置ItemData
      items.add(new Item("微信好友", R.drawable.share_to_weixin,0));
      items.add(new Item("朋友圈",R.drawable.share_to_friend_circle,1));
      items.add(new Item("更多",R.drawable.share_to_more,4));

      if(arguments!=null){
         //微信的分享
         ShareLink wxShareBean = arguments.getParcelable("wei_xin_share_bean");
      }
   }

   /**
    * Does nothing once the dialog reference is unset or its fragment has been collected; otherwise
    * it dismisses the dialog.
    */
   public final void dismissDialog(){
      WeakReference<DialogFragment> weakReference = this.dialogRef;
      if(weakReference!=null){
         DialogFragment controller = weakReference.get();
         if(controller!=null){
             controller.dismiss();
         }
      }
   }
}
