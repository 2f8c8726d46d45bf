// Stand-in for the framework's L10N/locale helper (com.codename1.l10n.L10NManager): the decimal
// separator of the default locale.
package com.codename1.d;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class g {
    private static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    public char c() {
        return DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
    }
}
