package ixvelio.app.remove.screen.removebg.editbackground;

/**
 * What the background list asks of its screen: to let the user pick a photo of their own.
 */
public interface UploadListener {
    void launchImagePicker();
}
