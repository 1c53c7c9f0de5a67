package zip

import java.io.IOException

import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.x_2

import lp.h_2
import lp.z_2

/** Read the zip64 extra block, stores 64-bit values in zip header. */
class Zip64ExtraField(
  val seenFlag: x_2,
  val extraLength: Long,
  val uncompressedSize: b0_2,
  source: z_2,
  val compressedSize: b0_2,
  val localHeaderOffset: b0_2,
) : m_2(2), (Int, Long) -> Unit {
  val source: h_2 = source

  /**
   * Reads only the zip64 block (header id 1) and ignores other header ids. A second zip64 block in
   * one entry is rejected.
   */
  override fun invoke(
    headerId: Int,
    dataSize: Long,
  ) {
    if (headerId == 1) {
      if (seenFlag.a) {
        throw IOException("bad zip: zip64 extra repeated")
      }
      seenFlag.a = true
      // The block must be at least extraLength bytes long before any long is read.
      if (dataSize < extraLength) {
        throw IOException("bad zip: zip64 extra too short")
      }
      // For each of these fields, we only read a long if the corresponding 32-bit field contains
      // 0xffffffff, the marker for a value stored in this block.
      uncompressedSize.a =
        if (uncompressedSize.a ==
          4294967295L
        ) {
          // Longs are read little-endian in a fixed order: uncompressed size, compressed size,
          // then local header offset.
          source.readLongLe()
        } else {
          uncompressedSize.a
        }
      compressedSize.a =
        if (compressedSize.a ==
          4294967295L
        ) {
          source.readLongLe()
        } else {
          0L
        }
      localHeaderOffset.a =
        if (localHeaderOffset.a == 4294967295L) source.readLongLe() else 0L
    }
  }
}
