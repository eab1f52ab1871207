// Stands in for the B4X library class b4xcollections, compiled into the app package; the app only declares fields of it.
package com.Zalrivia.Maximum;

/**
 * Has no members, unlike B4XCollections, which has subs such as CreateList.
 */
public class b4xcollections {
}
