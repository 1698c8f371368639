package com.velvoria.android.common.view.dialog.viewmodel;

import com.velvoria.android.common.R;
import com.velvoria.android.common.bean.Item;
import app.common.mvvm.coroutines.AppInitRepository;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;
import app.base.mvvm.BaseModel;
import com.velvoria.android.share.ShareLink;

import f.j.k_2;
import f.m.d.c_2;

import java.lang.ref.WeakReference;

import l.a.a.f_2;

/**
 * @Description 底部分享卡片(微信好友和朋友圈)Dialog
 */
public  final class BottomShareCardDialogVM extends IBaseDialogViewModel {

   //底部分享Item的数据
   public k_2<Item> items = new k_2<>();
   //ItemView的关联
   public f_2<Item> itemBinder  = (itemBinding, position, item2) -> {
      itemBinding.a();
      itemBinding.b = 8;
      //填充ItemView布局
      itemBinding.c = R.layout.item_bottom_share_card;
      itemBinding.a(14, this);
   };

   @Override
   public BaseModel createLayoutHandler() {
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
    * Closes the dialog only if the reference was set and the controller is still alive. Otherwise
    * this does nothing.
    */
   public final void dismissDialog(){
      WeakReference<c_2> weakReference = this.dialogRef;
      if(weakReference!=null){
         c_2 controller = weakReference.get();
         if(controller!=null){
             controller.a(false,false);
         }
      }
   }
}
