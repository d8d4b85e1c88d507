/*
 * Supplies default field values for this module's records: each static method takes the current
 * strand, ignores it, and returns one default. IMAP configurations default to port 993, POP to 995
 * and SMTP to 465. All five configuration records default security to the SSL string, both
 * listener configurations poll at decimal 30, SecureSocket defaults verifyHostName to true, and
 * the anonymous protocol record starts with an empty versions list.
 */
package ballerina.email._2.functions;

import ballerina.email._2.constants.array_types.StringArrayType;
import ballerina.email.v2.constants.strings.SslString;

import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

import java.util.LinkedHashSet;
import java.util.Set;

public class $generated0 {
    public static boolean $SecureSocket_$r$SecureSocket$r$verifyHostName(Strand strand) {
        return true;
    }

     public static ArrayValue $$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions(Strand strand) {
        // Zero initial entries give an empty list of the string array type; a new list is made per
        // call, so no two records share one mutable array.
        BListInitialValueEntry[] initialEntries = new ListInitialValueEntry[0];
        return new ArrayValueImpl(StringArrayType.arrayType, initialEntries);
    }

     public static long $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port(Strand strand) {
        return 993;
    }

     public static Object $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$security(Strand strand) {
        // The set holds one member, so the finite type built below admits only the SSL string;
        // checkCast checks SslString.value against it before returning it.
        Set set = new LinkedHashSet<>();
        set.add(SslString.value);
        return TypeChecker.checkCast(SslString.value, new BFiniteType("$anonType$SSL$_0", "SSL", set, 6));
    }

     public static DecimalValue $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$pollingInterval(Strand strand) {
        // Built from the string "30", so the decimal is exact rather than a binary floating-point
        // approximation.
        return new DecimalValue("30");
    }

     public static long $ImapConfiguration_$r$ImapConfiguration$r$port(Strand strand) {
        return 993;
    }

     /**
      * Same single-member SSL check as the listener default; the finite type is rebuilt on every
      * call.
      */
     public static Object $ImapConfiguration_$r$ImapConfiguration$r$security(Strand strand) {
        Set set = new LinkedHashSet<>();
        set.add(SslString.value);
        return TypeChecker.checkCast(SslString.value, new BFiniteType("$anonType$SSL$_0", "SSL", set, 6));
    }

     public static long $PopListenerConfiguration_$r$PopListenerConfiguration$r$port(Strand strand) {
        return 995;
    }

     /**
      * Same single-member SSL check as the IMAP defaults.
      */
     public static Object $PopListenerConfiguration_$r$PopListenerConfiguration$r$security(Strand strand) {
        Set set = new LinkedHashSet<>();
        set.add(SslString.value);
        return TypeChecker.checkCast(SslString.value, new BFiniteType("$anonType$SSL$_0", "SSL", set, 6));
    }

     public static DecimalValue $PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval(Strand strand) {
        // Same exact decimal 30 as the IMAP listener's polling interval.
        return new DecimalValue("30");
    }

     public static long $PopConfiguration_$r$PopConfiguration$r$port(Strand strand) {
        return 995;
    }

     public static Object $PopConfiguration_$r$PopConfiguration$r$security(Strand strand) {
        Set set = new LinkedHashSet<>();
        set.add(SslString.value);
        return TypeChecker.checkCast(SslString.value, new BFiniteType("$anonType$SSL$_0", "SSL", set, 6));
    }

     public static long $SmtpConfiguration_$r$SmtpConfiguration$r$port(Strand strand) {
        return 465;
    }

     /**
      * Same single-member SSL check as the IMAP and POP defaults.
      */
     public static Object $SmtpConfiguration_$r$SmtpConfiguration$r$security(Strand strand) {
        Set set = new LinkedHashSet<>();
        set.add(SslString.value);
        return TypeChecker.checkCast(SslString.value, new BFiniteType("$anonType$SSL$_0", "SSL", set, 6));
    }
}
