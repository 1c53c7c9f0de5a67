/*
 * Single-method callback that receives an integer progress value.
 */
package app.editor.ui;

public interface ProgressListener {
    void onProgress(int progress);
}
