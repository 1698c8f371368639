/*
 * View model for a bottom share sheet whose entries depend on the arguments. initData always adds
 * the two sharing targets first and "more" last. A batch-save-images entry appears only for a
 * non-empty image URL list, and a save-video entry only for a non-empty string under the video URL
 * key. The list and the string are kept in fields, and itemBinder renders each entry with this
 * view model attached.
 */
package com.velvoria.android.common.view.dialog.viewmodel;

import android.text.TextUtils;

import com.velvoria.android.common.R;
import com.velvoria.android.common.bean.Item;
import app.common.mvvm.coroutines.AppInitRepository;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;
import app.base.mvvm.BaseModel;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * @Description 底部分享Dialog
 */
public  final class BottomShareDialogVM extends IBaseDialogViewModel  {

   /**
    * Null when the arguments or the "BUNDLE_DIALOG_IMAGE_LIST" key are missing.
    */
   public ArrayList<String> downImageloadUrls;
   public String shareContent ;

   //底部分享Item的数据
   public ObservableArrayList<Item> items = new ObservableArrayList<>();
   //ItemView的关联
   public OnItemBind<Item> itemBinder  = (itemBinding, position, item2) -> {
      itemBinding.clearExtras();
      itemBinding.variableId(8);
      //填充ItemView布局
      itemBinding.layoutRes(R.layout.item_bottom_share);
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
      downImageloadUrls = arguments== null ? null : arguments.getStringArrayList("BUNDLE_DIALOG_IMAGE_LIST");
      if(downImageloadUrls!=null && downImageloadUrls.size()>0){
         items.add(new Item("批量存图", R.drawable.share_batch_picture,2));
      }
      // For example, two image URLs and an empty video string give four entries: the two targets,
      // batch save, and more.
      shareContent = arguments== null ? null : arguments.getString("bundle_dialog_video_url");
      if(!TextUtils.isEmpty(shareContent)){
         items.add(new Item("保存视频", R.drawable.share_save_video,3));
      }
      items.add(new Item("更多",R.drawable.share_to_more,4));
   }


   /**
    * A no-op when the dialog reference is unset or already cleared.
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
