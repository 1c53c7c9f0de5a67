package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.List;

import app.billing.AppConfig;

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory;
import ixvelio.app.remove.melvovan.data.template.Template;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The home's template rows: for each category of {@link #setItems} a title (its name, its count
 * of templates and its badge; the title's more icon hands the category to the more callback),
 * then a row of its first templates (as many as the home config's preview number; a tapped one
 * goes to the callback) that ends in a See all tile (the category to the see-all callback).
 * Setting the rows rebuilds the models.
 */
public abstract class BaseHomeEpoxyController extends EpoxyController {
    private static final KProperty ITEMS = Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(BaseHomeEpoxyController.class, "items", "getItems()Ljava/util/List;", 0));

    private final BaseHomeRequestBuildOnChange items = new BaseHomeRequestBuildOnChange(EmptyList.INSTANCE, this, 0);

    public Function1 callback;
    public Function1 seeAllCallback;
    public Function1 moreCallback;
    public Function1 topActionCallback;
    public Function1 generateBackgroundCallback;

    public final List getItems() {
        return (List) items.getValue(this, ITEMS);
    }

    public final void setItems(List rows) {
        items.setValue(this, ITEMS, rows);
    }

    /** Gets the tapped template. */
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    /** Gets the category of the tapped See all tile. */
    public final void setSeeAllCallback(Function1 callback) {
        this.seeAllCallback = callback;
    }

    /** Gets the category whose title's more icon was tapped. */
    public final void setMoreCallback(Function1 callback) {
        this.moreCallback = callback;
    }

    /** Gets the tapped button of the top action. */
    public final void setTopActionCallback(Function1 callback) {
        this.topActionCallback = callback;
    }

    /** Gets the tapped generate-background card. */
    public final void setGenerateBackgroundCallback(Function1 callback) {
        this.generateBackgroundCallback = callback;
    }

    /** A callback that may not be set yet. */
    static void call(Function1 callback, Object value) {
        if (callback != null) {
            callback.invoke(value);
        }
    }

    /** A title and a row of templates for each category that has templates. */
    protected final void buildRows() {
        int previewNum = AppConfig.getTemplateSettings().getHomeCategoryTemplatePreviewNum();
        for (Object row : new ArrayList<Object>(getItems())) {
            if (!(row instanceof MelvoVanHomeTemplateCategory)) {
                continue;
            }
            final MelvoVanHomeTemplateCategory category = (MelvoVanHomeTemplateCategory) row;
            List<Template> templates = category.getItems();
            if (templates == null || templates.isEmpty()) {
                continue;
            }
            HomeTemplateTitleItemViewModel title = new HomeTemplateTitleItemViewModel();
            title.title = category.getTitleName() == null ? "" : category.getTitleName();
            title.count = String.valueOf(templates.size());
            title.assignedFlags.set(0);
            title.assignedFlags.set(1);
            title.hasMore = true;
            title.badge = category.getBadge();
            title.clickListener = view -> call(moreCallback, category);
            title.id("title_" + category.getId());
            title.addTo(this);

            List<EpoxyModel<?>> cells = new ArrayList<>();
            String gridCol = category.getGridCol() == null ? "2" : category.getGridCol();
            for (final Template template : templates.subList(0, Math.min(previewNum, templates.size()))) {
                HomeTemplateItemViewModel cell = new HomeTemplateItemViewModel();
                cell.item = template;
                cell.gridCol = gridCol;
                cell.assignedFlags.set(0);
                cell.assignedFlags.set(1);
                cell.clickListener = view -> call(callback, template);
                cell.id(category.getId() + "_" + template.getId());
                cells.add(cell);
            }
            HomeTemplateSeeAllItemViewModel seeAll = new HomeTemplateSeeAllItemViewModel();
            seeAll.clickListener = view -> call(seeAllCallback, category);
            seeAll.id("see_all_" + category.getId());
            cells.add(seeAll);

            HomeRowModel templatesRow = new HomeRowModel(cells);
            templatesRow.id("row_" + category.getId());
            templatesRow.addTo(this);
        }
    }

    /** A category's templates, side by side in a row that scrolls (HomeRecyclerView). */
    public static final class HomeRowModel extends EpoxyModel<HomeRecyclerView> {
        public final List<EpoxyModel<?>> models;

        public HomeRowModel(List<EpoxyModel<?>> models) {
            this.models = models;
        }

        @Override
        protected int getDefaultLayout() {
            // Views always come from buildView.
            return 0;
        }

        @Override
        public View buildView(ViewGroup parent) {
            HomeRecyclerView row = new HomeRecyclerView(parent.getContext());
            row.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
            return row;
        }

        @Override
        public void bind(HomeRecyclerView row) {
            row.setModels(models);
        }

        @Override
        public void unbind(HomeRecyclerView row) {
            row.clear();
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof HomeRowModel && super.equals(obj) && models.equals(((HomeRowModel) obj).models);
        }

        @Override
        public int hashCode() {
            return super.hashCode() * 31 + models.hashCode();
        }
    }
}
