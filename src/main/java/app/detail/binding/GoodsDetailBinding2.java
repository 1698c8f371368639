/*
 * Binds a goods-detail material card (text, a video cover with play and download buttons, an image
 * list with select-all and download buttons, and a selected-count label) to a MaterialInfo and a
 * GoodsDetailVM. Setters and observed fields record what changed as bits in mDirtyFlags, and
 * executeBindings reads and clears those bits, then refreshes only the views tied to them. Five
 * PositionClickListener instances send clicks back to onPositionClick with ids 1 to 5, which copy
 * text, select all images, open the video, download the video or download the selected images. The
 * constructor calls invalidateAll, so the first binding pass always applies every size, shape and
 * click handler.
 */
package app.detail.binding;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.shape.ShapeConstraintLayout;
import com.velvoria.android.detail.bean.GoodsDetailItemItemBean;
import com.velvoria.android.detail.bean.MaterialInfo;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import app.core.BindingAdapters;
import app.detail.listener.PositionClickListener;
import app.layout.ScreenAdapter;
import app.ui.util.ClipboardUtil;
import app.ui.util.Navigator;
import app.ui.util.ToastUtil;
import app.download.DownloadUtils;
import app.detail.ui.action.GoodsDownloadCallback;
import app.detail.ui.action.DownloadListHandler;
import app.detail.ui.action.NoopIntConsumer;
import app.goods.mapper.ColorIds;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;

public class GoodsDetailBinding2 extends DataBindingBase implements PositionClickListener.OnPositionClickCallback {
	/**
	 * Dirty bits: 1 means the item list changed, 2 the select count changed, 4 a new MaterialInfo,
	 * 8 a new view model, and 16 a full invalidation; bits 32 to 1024 are only ever set on
	 * executeBindings' local copy.
	 */
	public long mDirtyFlags = -1;
	public final ShapeConstraintLayout mBindingRoot;
	public final LinearLayout mData5;
	public final TextView mData7;
	public final View mData8;
	public final LinearLayout mData10;
	public final TextView mData12;
	public final View mData13;
	public final ImageView mData14;
	public final LinearLayout mData15;
	public final View.OnClickListener mListener1;
	public final View.OnClickListener mListener2;
	public final View.OnClickListener mListener3;
	public final View.OnClickListener mListener4;
	public final View.OnClickListener mListener5;

	public GoodsDetailBinding2(DataBindingComponent component, View root) {
		// The 15 is the size of the bindings array, whose indices 0 to 14 are the ones cast in the
		// private constructor.
		this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, null));
	}

	private GoodsDetailBinding2(DataBindingComponent component, View root, Object[] bindings) {
		// The 2 matches the two observed slots, ids 0 and 1, that executeBindings registers for
		// the item list and the select count.
		super(component, root, 2, (TextView)bindings[3], (TextView)bindings[5], (RecyclerView)bindings[8], (TextView)bindings[4], (TextView)bindings[1], (ImageView)bindings[6]);
		// Clearing the binding tags keeps later lookups from mistaking these views for binding
		// roots; only the root keeps a tag, pointing back to this object.
		this.mData0.setTag(null);
		this.mBindingRoot = (ShapeConstraintLayout)bindings[0];
		this.mBindingRoot.setTag(null);
		this.mData5 = (LinearLayout)bindings[10];
		this.mData5.setTag(null);
		this.mData7 = (TextView)bindings[11];
		this.mData7.setTag(null);
		this.mData8 = (View)bindings[12];
		this.mData8.setTag(null);
		this.mData10 = (LinearLayout)bindings[13];
		this.mData10.setTag(null);
		this.mData12 = (TextView)bindings[14];
		this.mData12.setTag(null);
		this.mData13 = (View)bindings[2];
		this.mData13.setTag(null);
		this.mData14 = (ImageView)bindings[7];
		this.mData14.setTag(null);
		this.mData15 = (LinearLayout)bindings[9];
		this.mData15.setTag(null);
		this.mData2.setTag(null);
		this.mData3.setTag(null);
		this.mData4.setTag(null);
		this.mData6.setTag(null);
		this.mData9.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Id mapping: mListener1 opens the video (cover image mData9), mListener2 selects all
		// (mData2), mListener3 downloads images (mData10), mListener4 copies text (mData0), and
		// mListener5 downloads the video (mData5).
		this.mListener1 = new PositionClickListener(this, 3);
		this.mListener2 = new PositionClickListener(this, 2);
		this.mListener3 = new PositionClickListener(this, 5);
		this.mListener4 = new PositionClickListener(this, 1);
		this.mListener5 = new PositionClickListener(this, 4);
		this.invalidateAll();
	}

	@Override
	public final void onPositionClick(int index, View view) {
		// Each case reads the current materialInfo and viewModel at click time, so a click before
		// setViewModel leaves case 1 and case 2 doing nothing and makes cases 3 to 5 return early.
		switch(index) {
		case 1: {
			// copy the material text
			MaterialInfo info = this.materialInfo;
			GoodsDetailVM vm = this.viewModel;
			if(vm != null && info != null) {
				// The toast text is passed along with the content to the clipboard helper.
				String content = info.getContent();
				if(vm == null) {
					throw null;
				}

				Intrinsics.checkNotNullParameter(content, "content");
				ClipboardUtil.INSTANCE.copyText(content, "复制成功");
			}
			break;
		}
		case 2: {
			// select every image
			MaterialInfo info = this.materialInfo;
			GoodsDetailVM vm = this.viewModel;
			if(vm != null) {
				if(vm == null) {
					throw null;
				}

				Intrinsics.checkNotNullParameter(info, "goodsDetailItemBean");
				ArrayList<GoodsDetailItemItemBean> imageListReal = info.getImageListReal();
				if(imageListReal != null) {
					// Every image is marked selected, and the count is then set to the list size,
					// e.g. six images give a count of 6; with no list the count becomes null.
					for(GoodsDetailItemItemBean bean : imageListReal) {
						bean.isSelect().set(Boolean.valueOf(true));
					}
				}

				ObservableField<Integer> selectCount = info.getSelectCount();
				ArrayList<GoodsDetailItemItemBean> imageList = info.getImageListReal();
				selectCount.set(imageList != null ? Integer.valueOf(imageList.size()) : null);
			}
			break;
		}
		case 3: {
			// open the video player
			MaterialInfo info = this.materialInfo;
			GoodsDetailVM vm = this.viewModel;
			if(vm == null) {
				return;
			}

			if(vm == null) {
				throw null;
			}

			Intrinsics.checkNotNullParameter(info, "goodsDetailItemBean");
			Navigator.NavigatorCompanion navigator = Navigator.navigator;
			Pair[] pairs = new Pair[1];
			String video = info.getVideo();
			// The video URL travels to the player route under the key "bundle_video_url" and may
			// be null.
			pairs[0] = new Pair<>("bundle_video_url", video);
			navigator.open("/common/video", androidx.core.os.BundleKt.bundleOf(pairs));
			break;
		}
		case 4: {
			// download the video
			MaterialInfo info = this.materialInfo;
			GoodsDetailVM vm = this.viewModel;
			if(vm == null) {
				return;
			}

			if(vm == null) {
				throw null;
			}

			Intrinsics.checkNotNullParameter(view, "view");
			Intrinsics.checkNotNullParameter(info, "goodsDetailItemBean");
			// The loading indicator is shown before the download starts; GoodsDownloadCallback
			// receives the view model.
			vm.showLoading("下载中...");
			DownloadUtils.Companion companion = DownloadUtils.Companion;
			Activity activity = BindingAdapters.getActivity(view);
			String video = info.getVideo();
			String videoUrl = video;
			// A missing video URL is replaced by an empty string before it reaches the download
			// helper.
			if(video == null) {
				videoUrl = "";
			}

			DownloadUtils.Companion.download(companion, activity, videoUrl, 2, new GoodsDownloadCallback(vm), null, 16);
			break;
		}
		case 5: {
			// download the selected images
			MaterialInfo info = this.materialInfo;
			GoodsDetailVM vm = this.viewModel;
			if(vm == null) {
				return;
			}

			if(vm == null) {
				throw null;
			}

			Intrinsics.checkNotNullParameter(view, "view");
			Intrinsics.checkNotNullParameter(info, "goodsDetailItemBean");
			Integer count = info.getSelectCount().get();
			// Only an explicit count of 0 shows the toast, so a null count still goes on to the
			// download branch.
			if(count != null && count.intValue() == 0) {
				ToastUtil.showToast("请选择图片");
			} else {
				vm.showLoading("下载中...");
				ArrayList<String> urls = new ArrayList<>();
				ArrayList<GoodsDetailItemItemBean> imageListReal = info.getImageListReal();
				if(imageListReal != null) {
					for(GoodsDetailItemItemBean bean : imageListReal) {
						// Only beans whose flag is exactly true are collected, e.g. three images
						// with two selected give two URLs; a missing niceImg adds an empty string.
						if(Intrinsics.areEqual(bean.isSelect().get(), Boolean.valueOf(true))) {
							String niceImg = bean.getNiceImg();
							String url = niceImg;
							if(niceImg == null) {
								url = "";
							}

							urls.add(url);
						}
					}
				}

				DownloadUtils.Companion companion = DownloadUtils.Companion;
				Activity activity = BindingAdapters.getActivity(view);
				NoopIntConsumer consumer = NoopIntConsumer.INSTANCE;
				// DownloadListHandler is built with the view model, and the int callback is a
				// no-op consumer.
				DownloadListHandler handler = new DownloadListHandler(vm);
				companion.download(activity, urls, 1, consumer, handler);
			}
			break;
		}
		}

	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Flags are read and cleared under the lock, so a change that arrives during this pass
		// sets fresh bits and schedules another pass.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		MaterialInfo info = this.materialInfo;
		GoodsDetailVM vm = this.viewModel;

		String selectCountText;
		ObservableList items;
		String content;
		String videoCoverImage;
		int returnWidth;
		int lineVisibility;
		int videoVisibility;
		int imageVisibility;
		// 31 covers every input bit; 20 is MaterialInfo or full invalidation, 29 adds the item
		// list and view model, and 22 adds the select count.
		if((31L & dirtyFlags) != 0L) {
			if((20L & dirtyFlags) != 0L) {
				boolean haveLine;
				boolean haveVideo;
				boolean haveImage;
				if(info != null) {
					// With no MaterialInfo, every flag is false, so line, video and image views
					// all become GONE.
					returnWidth = info.returnWidth();
					haveLine = info.isHaveLine();
					content = info.getContent();
					videoCoverImage = info.getVideoCoverImage();
					haveVideo = info.isHaveVideo();
					haveImage = info.isHaveImage();
				} else {
					content = null;
					videoCoverImage = null;
					returnWidth = 0;
					haveLine = false;
					haveVideo = false;
					haveImage = false;
				}

				if((20L & dirtyFlags) != 0L) {
					dirtyFlags |= haveLine ? 64L : 32L;
				}

				if((20L & dirtyFlags) != 0L) {
					dirtyFlags |= haveVideo ? 1024L : 512L;
				}

				if((20L & dirtyFlags) != 0L) {
					dirtyFlags |= haveImage ? 256L : 128L;
				}

				lineVisibility = haveLine ? View.VISIBLE : View.GONE;
				videoVisibility = haveVideo ? View.VISIBLE : View.GONE;
				imageVisibility = haveImage ? View.VISIBLE : View.GONE;
			} else {
				content = null;
				videoCoverImage = null;
				returnWidth = 0;
				lineVisibility = 0;
				videoVisibility = 0;
				imageVisibility = 0;
			}

			if((29L & dirtyFlags) != 0L) {
				if(info != null) {
					items = info.returnItem();
				} else {
					items = null;
				}

				// Re-registering slot 0 swaps the observed list, so later mutations of the new
				// list reach onChangeData1 and set bit 1.
				this.updateRegistration(0, items);
			} else {
				items = null;
			}

			if((22L & dirtyFlags) != 0L) {
				ObservableField<Integer> selectCount;
				if(info != null) {
					selectCount = info.getSelectCount();
				} else {
					selectCount = null;
				}

				this.updateRegistration(1, selectCount);
				// safeUnbox turns a null count into 0 before it is formatted by selectCountText.
				int count = ViewDataBinding.safeUnbox(selectCount != null ? selectCount.get() : null);
				if(info != null) {
					selectCountText = info.selectCountText(count);
				} else {
					selectCountText = null;
				}
			} else {
				selectCountText = null;
			}
		} else {
			selectCountText = null;
			content = null;
			videoCoverImage = null;
			items = null;
			returnWidth = 0;
			lineVisibility = 0;
			videoVisibility = 0;
			imageVisibility = 0;
		}

		int colorWhite;
		int colorBorder;
		// Colors are only read on full invalidation because only the bit-16 block below uses them.
		if((16L & dirtyFlags) != 0L) {
			colorBorder = ColorIds.color_E6E6E6;
			colorWhite = ColorIds.color_FFFFFF;
		} else {
			colorBorder = 0;
			colorWhite = 0;
		}

		OnItemBind<GoodsDetailItemItemBean> itemBind;
		// The item binder captures the current view model and MaterialInfo; without a view model
		// it stays null and is passed that way to the adapter.
		if((29L & dirtyFlags) != 0L && vm != null) {
			Intrinsics.checkNotNullParameter(info, "goodsDetailItemBean");
			itemBind = (itemBinding, position, item) -> GoodsDetailVM.bindMaterialChild(vm, info, itemBinding, position, item);
		} else {
			itemBind = null;
		}

		// These sizes, margins, text sizes, shapes and click handlers depend on no variable, so
		// they are applied only when bit 16 is set, which is what invalidateAll sets.
		if((16L & dirtyFlags) != 0L) {
			BindingAdapters.bindClick(this.mData0, this.mListener4);
			ScreenAdapter.adaptMarginLeft(this.mData0, 4);
			ScreenAdapter.adaptTextSize(this.mData0, 24);
			ScreenAdapter.adaptPaddingLeft(this.mBindingRoot, 24);
			ScreenAdapter.adaptMarginTop(this.mBindingRoot, 16);
			ScreenAdapter.adaptPaddingRight(this.mBindingRoot, 24);
			ScreenAdapter.adaptPaddingBottom(this.mBindingRoot, 24);
			BindingAdapters.bindClick(this.mData5, this.mListener5);
			ScreenAdapter.adaptHeight(this.mData5, 64);
			BindingAdapters.bindShape(this.mData5, 0, 0, 0, 0, 0, 0, colorWhite, 0, colorBorder, 0, 0, 0, true, 0, 0.0F);
			ScreenAdapter.adaptTextSize(this.mData7, 26);
			ScreenAdapter.adaptSize(this.mData8, 2, 32);
			BindingAdapters.bindClick(this.mData10, this.mListener3);
			ScreenAdapter.adaptHeight(this.mData10, 64);
			BindingAdapters.bindShape(this.mData10, 0, 0, 0, 0, 0, 0, colorWhite, 0, colorBorder, 0, 0, 0, true, 0, 0.0F);
			ScreenAdapter.adaptTextSize(this.mData12, 26);
			ScreenAdapter.adaptMarginLeft(this.mData13, 32);
			ScreenAdapter.adaptSize(this.mData13, 2, 64);
			ScreenAdapter.adaptSize(this.mData14, 68, 68);
			ScreenAdapter.adaptHeight(this.mData15, 88);
			BindingAdapters.bindClick(this.mData2, this.mListener2);
			ScreenAdapter.adaptMarginTop(this.mData2, 16);
			ScreenAdapter.adaptTextSize(this.mData2, 24);
			ScreenAdapter.adaptMarginTop(this.mData3, 16);
			BindingAdapters.setNestedScrolling(this.mData3, false);
			ScreenAdapter.adaptMarginLeft(this.mData4, 8);
			ScreenAdapter.adaptTextSize(this.mData4, 24);
			ScreenAdapter.adaptWidth(this.mData6, 550);
			ScreenAdapter.adaptTextSize(this.mData6, 26);
			BindingAdapters.bindClick(this.mData9, this.mListener1);
			ScreenAdapter.adaptMarginTop(this.mData9, 16);
			ScreenAdapter.adaptSize(this.mData9, 400, 400);
		}

		if((20L & dirtyFlags) != 0L) {
			this.mData5.setVisibility(videoVisibility);
			this.mData8.setVisibility(lineVisibility);
			this.mData10.setVisibility(imageVisibility);
			this.mData14.setVisibility(videoVisibility);
			this.mData3.setVisibility(imageVisibility);
			RecyclerView recyclerView = this.mData3;
			Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
			// The layout manager is replaced only when the image list is non-empty, so an empty or
			// missing list keeps whatever manager the RecyclerView already has.
			if(info != null && info.getImageListReal() != null) {
				ArrayList<GoodsDetailItemItemBean> imageListReal = info.getImageListReal();
				if(imageListReal != null && !imageListReal.isEmpty()) {
					// a video cover or up to three images scroll horizontally, four images use two columns, more use three
					String coverImage = info.getVideoCoverImage();
					LinearLayoutManager manager;
					if(coverImage != null && coverImage.length() > 0) {
						manager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
					} else {
						ArrayList<GoodsDetailItemItemBean> images = info.getImageListReal();
						Integer size = null;
						if(images != null) {
							size = images.size();
						}

						// For example, a cover image gives a horizontal list, 2 images a
						// horizontal list, 4 images a 2-column grid, and 5 images a 3-column grid.
						if(size != null && (size == 1 || size == 2 || size == 3)) {
							manager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
						} else if(size == null || size != 4) {
							manager = new GridLayoutManager(recyclerView.getContext(), 3);
						} else {
							manager = new GridLayoutManager(recyclerView.getContext(), 2);
						}
					}

					recyclerView.setLayoutManager(manager);
				}
			}

			// returnWidth is 0 when no MaterialInfo is bound.
			ScreenAdapter.adaptWidth(this.mData3, returnWidth);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mData6, content);
			this.mData9.setVisibility(videoVisibility);
			// The cover image is loaded whether or not the video view is visible, and may be null.
			BindingAdapters.loadImage(this.mData9, videoCoverImage, 4, 5);
		}

		if((29L & dirtyFlags) != 0L) {
			// The adapter is refreshed on item, MaterialInfo, view model or full changes, because
			// the item binder depends on both variables.
			BindingRecyclerViewAdapters.setAdapter(this.mData3, BindingCollectionAdapters.toItemBinding(itemBind), items, null, null, null, null);
		}

		if((22L & dirtyFlags) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mData4, selectCountText);
		}

	}

	public void setMaterialInfo(MaterialInfo materialInfo) {
		// The field is assigned before the dirty bit is set, so the next executeBindings sees the
		// new value.
		this.materialInfo = materialInfo;
		synchronized(this) {
			this.mDirtyFlags |= 4L;
		}

		// 8 is the same variable id that setVariable routes to this setter; requestRebind then
		// schedules executeBindings.
		this.notifyPropertyChanged(8);
		super.requestRebind();
	}

	public void setViewModel(GoodsDetailVM viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			this.mDirtyFlags |= 8L;
		}

		// 14 is the same variable id that setVariable routes to this setter.
		this.notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean handled;
		// Unknown ids return false, and the value is left unused.
		if(8 == variableId) {
			this.setMaterialInfo((MaterialInfo)value);
			handled = true;
		} else if(14 == variableId) {
			this.setViewModel((GoodsDetailVM)value);
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed;
		// Slot 0 is the item list and slot 1 is the select count, as registered in
		// executeBindings.
		switch(localFieldId) {
		case 0:
			ObservableList items = (ObservableList)object;
			changed = this.onChangeData1(fieldId);
			break;
		case 1:
			ObservableField selectCount = (ObservableField)object;
			changed = this.onChangeData2(fieldId);
			break;
		default:
			changed = false;
		}

		return changed;
	}

	public final boolean onChangeData1(int fieldId) {
		boolean changed;
		// Only fieldId 0 marks the list dirty; any other id returns false, so no rebind follows
		// from it.
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}

			changed = true;
		} else {
			changed = false;
		}

		return changed;
	}

	public final boolean onChangeData2(int fieldId) {
		boolean changed;
		// As with the list, only fieldId 0 sets bit 2, and that bit leads to a refresh of the
		// count label text and nothing else.
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 2L;
			}

			changed = true;
		} else {
			changed = false;
		}

		return changed;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			boolean pending;
			// Any set bit, including one from a field change not yet bound, counts as pending.
			if(this.mDirtyFlags != 0L) {
				pending = true;
			} else {
				pending = false;
			}

			return pending;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning rather than ORing bit 16 drops other bits, but bit 16 alone already passes
			// every mask tested in executeBindings.
			this.mDirtyFlags = 16L;
		}

		super.requestRebind();
	}
}
