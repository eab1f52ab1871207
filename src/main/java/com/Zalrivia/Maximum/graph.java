/*
 * Holds process-wide magnitude and phase data: twelve _fdttype records in _peq plus one in _fdt,
 * all created by _process_globals. Each record's 8192-entry Magn and Phase arrays exist only after
 * its Initialize is called; until then they are null and IsInitialized is false. As a code module
 * it has no instance object, so getObject throws.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.BA;

public class graph {
private static graph mostCurrent = new graph();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public static com.Zalrivia.Maximum.graph._fdttype[] _peq = null;
public static com.Zalrivia.Maximum.graph._fdttype _fdt = null;
public b4a.example.dateutils _dateutils = null;
public com.Zalrivia.Maximum.main _main = null;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.starter _starter = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
_peq = new com.Zalrivia.Maximum.graph._fdttype[(int) (12)];
{
int d0 = _peq.length;
for (int i0 = 0;i0 < d0;i0++) {
_peq[i0] = new com.Zalrivia.Maximum.graph._fdttype();
}
}
;
_fdt = new com.Zalrivia.Maximum.graph._fdttype();
return "";
}
public static class _fdttype{
public boolean IsInitialized;
public double[] Magn;
public double[] Phase;
public void Initialize() {
IsInitialized = true;
Magn = new double[(int) (8192)];
Phase = new double[(int) (8192)];
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
