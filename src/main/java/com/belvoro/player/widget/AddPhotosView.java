/*
 * Grid of picked photos backed by an AddPhotosAdapter. Both initView and setImageList place a
 * blank AddPhoto at the end of the list, and the grid uses it as the add button. The getters build
 * new lists from the adapter data: getImageList drops that blank item, and the others keep only
 * items with a local path or only items with a remote URL. Each getter returns null when there is
 * no adapter. setEditModel stores a flag and redraws the grid.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.belvoro.player.adapter.BaseItemAdapter;
import com.belvoro.player.model.AddPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片GridView
 *
 */
public class AddPhotosView extends AutoSizeGridView {
    boolean editMode = true;
    private Context context;
    /**
     * initView creates the adapter, and every constructor calls initView.
     */
    private BaseItemAdapter<AddPhoto> adapter;
    DeleteListener deleteListener;

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    /**
     * get selectList
     */
    public ArrayList<AddPhoto> getImageList() {
        // Scans from the end and removes only the last item that has neither a local path nor a
        // URL, which is the add slot; blank items earlier in the list stay. For example, [A, B,
        // blank] gives [A, B].
        if (adapter != null) {
            //去除最有一个添加默认
            ArrayList<AddPhoto> photoList = new ArrayList<>(adapter.getDataList());
            for (int i = photoList.size() - 1; i > -1; i--) {
                if (TextUtils.isEmpty(photoList.get(i).getImagePath()) && TextUtils.isEmpty(photoList.get(i).getImageUrl())) {
                    photoList.remove(i);
                    break;
                }
            }
            return photoList;
        } else {
            return null;
        }
    }

    /**
     * Only items with a local path become ImageMedia, built from their id and path, so the add
     * slot and photos with only a remote URL are skipped.
     */
    public ArrayList<ImageMedia> getImageListForBoxing() {
        if (adapter != null) {
            List<AddPhoto> photoList = adapter.getDataList();
            ArrayList<ImageMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                AddPhoto photo = photoList.get(i);
                if (!TextUtils.isEmpty(photo.getImagePath())) {
                    mediaList.add(new ImageMedia(photo.getImageId(), photo.getImagePath()));
                }
            }
            return mediaList;
        } else {
            return null;
        }
    }

    public ArrayList<String> getImageListForGallery() {
        if (adapter != null) {
            ArrayList<AddPhoto> photoList = (ArrayList<AddPhoto>) adapter.getDataList();
            ArrayList<String> mediaList = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                //去除添加的默认项
                if (!TextUtils.isEmpty(photoList.get(i).getImagePath())) {
                    mediaList.add(photoList.get(i).getImagePath());
                }
            }
            return mediaList;
        } else {
            return null;
        }
    }

    /**
     * get selectList
     */
    public List<File> getLocalImageFile() {
        if (adapter != null) {
            List<File> list = new ArrayList<>();
            // Each non-empty path becomes a File; this does not check that the file exists.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (!TextUtils.isEmpty(adapter.getDataList().get(i).getImagePath())) {
                    list.add(new File(adapter.getDataList().get(i).getImagePath()));
                }
            }
            return list;
        } else {
            return null;
        }
    }
    /**
     * get selectList
     */
    public ArrayList<AddPhoto> getLocalImageList() {
        if (adapter != null) {
            ArrayList<AddPhoto> list = new ArrayList<>(adapter.getDataList());
            // Removes every item without a local path, the add slot included. The loop runs
            // backward so a removal does not shift indices it has yet to visit.
            for (int i = list.size() - 1; i > -1; i--) {
                if (TextUtils.isEmpty(list.get(i).getImagePath())) {
                    list.remove(i);
                }
            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * get selectList
     */
    public ArrayList<AddPhoto> getNetImageList() {
        if (adapter != null) {
            ArrayList<AddPhoto> list = new ArrayList<>(adapter.getDataList());
            // Runs the same backward filter, but keeps only items with a remote URL.
            for (int i = list.size() - 1; i > -1; i--) {
                if (TextUtils.isEmpty(list.get(i).getImageUrl())) {
                    list.remove(i);
                }
            }
            return list;
        } else {
            return null;
        }
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The grid is redrawn so existing rows reflect the new mode.
     */
    public void setEditModel(boolean editModel) {
        this.editMode = editModel;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setImageList(ArrayList<AddPhoto> imageList) {
        // A null list leaves the grid unchanged. Otherwise the contents are replaced and a new add
        // slot is appended.
        if (imageList == null) {
            return;
        }
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(imageList);
            adapter.add(new AddPhoto());
        }
    }

    /**
     * Turns picker results into AddPhoto items with path, id and a file Uri, then passes them to
     * the other overload, which appends the add slot.
     */
    public void setImageList(List<BaseMedia> imageList) {
        ArrayList<AddPhoto> photos = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            AddPhoto photo = new AddPhoto();
            photo.setImagePath(imageList.get(i).getPath());
            photo.setImageId(imageList.get(i).getId());
            photo.setImageUri(android.net.Uri.fromFile(new File(imageList.get(i).getPath())));
            photos.add(photo);
        }
        setImageList(photos);
    }

    public void insertPhoto(int index, AddPhoto photo) {
        // The upper bound is the current count. With three items, index 2 puts the photo just
        // before the add slot, and index 3 (after the slot) is ignored.
        if (index >= 0 && index < adapter.getCount()) {
            adapter.getDataList().add(index, photo);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets four columns with 30 pixel spacing, then adds the blank AddPhoto last.
     */
    private void initView() {
        setHorizontalSpacing(30);
        setVerticalSpacing(30);
        setNumColumns(4);
        adapter = new AddPhotosAdapter(this, this.context);
        setAdapter(adapter);
        //默认最后一个添加按钮
        adapter.add(new AddPhoto());
    }

    public AddPhotosView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AddPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AddPhotosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Set through setDeleteListener and read through getDeleteListener; it receives the position
     * and the AddPhoto that was removed.
     */
    public interface DeleteListener {
        void onPhotoRemoved(int index, AddPhoto photo);
    }
}
