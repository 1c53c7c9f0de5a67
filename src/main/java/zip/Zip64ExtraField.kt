package zip

import java.io.IOException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import okio.BufferedSource

/** Read the zip64 extra block, stores 64-bit values in zip header. */
class Zip64ExtraField(
  val seenFlag: Ref.BooleanRef,
  val extraLength: Long,
  val uncompressedSize: Ref.LongRef,
  source: BufferedSource,
  val compressedSize: Ref.LongRef,
  val localHeaderOffset: Ref.LongRef,
) : Lambda<Unit>(2), (Int, Long) -> Unit {
  val source: BufferedSource = source

  /**
   * Reads only the zip64 block (header id 1) and ignores other header ids. A second zip64 block in
   * one entry is rejected.
   */
  override fun invoke(
    headerId: Int,
    dataSize: Long,
  ) {
    if (headerId == 1) {
      if (seenFlag.element) {
        throw IOException("bad zip: zip64 extra repeated")
      }
      seenFlag.element = true
      // The block must be at least extraLength bytes long before any long is read.
      if (dataSize < extraLength) {
        throw IOException("bad zip: zip64 extra too short")
      }
      // For each of these fields, we only read a long if the corresponding 32-bit field contains
      // 0xffffffff, the marker for a value stored in this block.
      uncompressedSize.element =
        if (uncompressedSize.element ==
          4294967295L
        ) {
          // Longs are read little-endian in a fixed order: uncompressed size, compressed size,
          // then local header offset.
          source.readLongLe()
        } else {
          uncompressedSize.element
        }
      compressedSize.element =
        if (compressedSize.element ==
          4294967295L
        ) {
          source.readLongLe()
        } else {
          compressedSize.element
        }
      localHeaderOffset.element =
        if (localHeaderOffset.element == 4294967295L) source.readLongLe() else localHeaderOffset.element
    }
  }
}
