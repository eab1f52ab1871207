// Stands in for the B4X library module DateUtils; the app only declares fields of it.
package b4a.example;

/**
 * Has no members, unlike the DateUtils module, which has subs such as PeriodBetween.
 */
public class dateutils {
}
