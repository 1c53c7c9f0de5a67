/*
 * One binding class serves two layouts: the background layer's menu and a row of the layer list.
 * bind looks up the menu's views by id through ActivitySettingBinding.required, passes them to the
 * long constructor, then sets the menu-named fields. The six-argument constructor fills the row
 * fields and leaves the menu-only fields null. Which fields are usable depends on which path built
 * the instance; getRoot returns the given root either way.
 */
package app.binding;

import android.view.View;

import ixvelio.app.remove.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import layoutinclude.IncludedBinding;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;
import androidx.viewbinding.ViewBinding;

public final class EditorMenuItemBinding implements ViewBinding {
    public final LayerActionItemView layerItemView;

    public final NestedScrollView scrollView;

    public final ImageView thumbnail;

    /**
     * The binding of an included sub-layout; null when the instance is a layer-list row.
     */
    public final IncludedBinding innerBinding;

    public final TextView footerText;

    public final EditorMenuThumbnailImageView thumbnailView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The view passed in by the caller, returned by getRoot; it is never looked up.
     */
    public final View root;

    // The background layer's menu under the names its view reads (set by bind).
    public TextView title;
    public TextView btnDone;
    public EditorMenuThumbnailImageView preview;
    public NestedScrollView scroller;
    public LayerActionItemView btnReplace;
    public LayerActionItemView optionTransform;
    public LayerActionItemView optionLock;
    public LayerActionItemView optionDelete;
    public TextView generateBackground;
    public ImageView icRegenerateBg;
    public EpoxyRecyclerView rvColor;
    public IncludedBinding llUnlock;

    // A row of the layer list (image and background rows): visibility, lock, the row's own action
    // (move or replace), thumbnail and title.
    public ImageView eyeIcon;
    public ImageView lockIcon;
    public ImageView actionIcon;
    public EditorMenuThumbnailImageView icon;

    /**
     * Stores views in the general-named fields by position. With bind's argument order, titleText
     * receives btn_done, layerItemView btn_replace, subtitleText generate_background, thumbnail
     * ic_regenerate_bg and footerText title, so menu code should read the menu-named fields.
     */
    public EditorMenuItemBinding(View root, TextView titleText, LayerActionItemView layerItemView,
            TextView subtitleText, ImageView thumbnail, IncludedBinding innerBinding,
            LayerActionItemView firstLayerItem, LayerActionItemView secondLayerItem,
            LayerActionItemView thirdLayerItem, EditorMenuThumbnailImageView thumbnailView,
            EpoxyRecyclerView recyclerView, NestedScrollView scrollView, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.innerBinding = innerBinding;
        this.layerItemView = layerItemView;
        this.thumbnailView = thumbnailView;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** A row of the layer list. */
    public EditorMenuItemBinding(View root, ImageView eyeIcon, ImageView lockIcon, ImageView actionIcon,
            EditorMenuThumbnailImageView icon, TextView title) {
        this.root = root;
        this.titleText = title;
        this.thumbnailView = icon;
        this.layerItemView = null;
        this.scrollView = null;
        this.thumbnail = actionIcon;
        this.innerBinding = null;
        this.footerText = null;
        this.subtitleText = null;
        this.eyeIcon = eyeIcon;
        this.lockIcon = lockIcon;
        this.actionIcon = actionIcon;
        this.icon = icon;
        this.title = title;
    }

    /** The background layer's menu (layout editor_menu_background), inflated into root. */
    public static EditorMenuItemBinding bind(View root) {
        TextView title = ActivitySettingBinding.required(root, R.id.title);
        TextView btnDone = ActivitySettingBinding.required(root, R.id.btn_done);
        EditorMenuThumbnailImageView preview = ActivitySettingBinding.required(root, R.id.preview);
        NestedScrollView scroller = ActivitySettingBinding.required(root, R.id.scroller);
        LayerActionItemView btnReplace = ActivitySettingBinding.required(root, R.id.btn_replace);
        LayerActionItemView optionTransform = ActivitySettingBinding.required(root, R.id.option_transform);
        LayerActionItemView optionLock = ActivitySettingBinding.required(root, R.id.option_lock);
        LayerActionItemView optionDelete = ActivitySettingBinding.required(root, R.id.option_delete);
        TextView generateBackground = ActivitySettingBinding.required(root, R.id.generate_background);
        ImageView icRegenerateBg = ActivitySettingBinding.required(root, R.id.ic_regenerate_bg);
        EpoxyRecyclerView rvColor = ActivitySettingBinding.required(root, R.id.rv_color);
        IncludedBinding llUnlock = IncludedBinding.bind(ActivitySettingBinding.required(root, R.id.ll_unlock));
        // The constructor takes the views in the order of their ids.
        EditorMenuItemBinding binding = new EditorMenuItemBinding(root, btnDone, btnReplace, generateBackground,
                icRegenerateBg, llUnlock, optionDelete, optionLock, optionTransform, preview, rvColor, scroller, title);
        // The menu fields are set after construction because the constructor has no parameters for
        // them; until these assignments they are null.
        binding.title = title;
        binding.btnDone = btnDone;
        binding.preview = preview;
        binding.scroller = scroller;
        binding.btnReplace = btnReplace;
        binding.optionTransform = optionTransform;
        binding.optionLock = optionLock;
        binding.optionDelete = optionDelete;
        binding.generateBackground = generateBackground;
        binding.icRegenerateBg = icRegenerateBg;
        binding.rvColor = rvColor;
        binding.llUnlock = llUnlock;
        return binding;
    }
}
