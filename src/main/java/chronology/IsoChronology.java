/*
 * Final subclass of BaseChronology that adds no members of its own.
 */
package chronology;

import base.BaseChronology;

public final class IsoChronology extends BaseChronology {

}
