/*
 * Single callback taking the BucketItem of a selected album.
 */
package ixvelio.app.remove.screen.picker;

import app.serialization.BucketItem;

public interface AlbumListener {
    void onAlbumSelected(BucketItem bucketItem);
}
