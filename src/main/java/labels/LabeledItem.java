package labels;

/** Something shown under a text label, such as a dialog button or a bar button. */
public interface LabeledItem {
    String getLabel();
}
