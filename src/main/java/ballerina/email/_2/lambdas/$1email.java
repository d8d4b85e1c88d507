/*
 * Adapts fourteen static methods of $generated0 to one uniform shape that takes an Object array
 * and returns an Object. Each adapter reads only element 0, casts it to Strand, calls the
 * $generated0 method whose name equals its own without the trailing $lambdaN$ part, and returns
 * that result unchanged. No state is shared, so the adapters can run in any order. Their names
 * pair a record name with a field name such as security, port, pollingInterval, verifyHostName or
 * versions.
 */
package ballerina.email._2.lambdas;

import ballerina.email._2.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;

public class $1email {
    private $1email () {}
    /**
     * An empty array raises ArrayIndexOutOfBoundsException, and a non-Strand element 0 raises
     * ClassCastException. A null element 0 passes the cast and reaches $generated0 as null.
     * Elements after the first are ignored, so an array of length 3 behaves like one of length 1.
     */
    public static Object $SmtpConfiguration_$r$SmtpConfiguration$r$security$lambda0$(Object[] $paramArray ) {
        return
                
                $generated0.$SmtpConfiguration_$r$SmtpConfiguration$r$security((Strand)$paramArray[0]);
    }
    /**
     * Follows the same pattern as the security adapter above, forwarding the Strand to the
     * SmtpConfiguration port method.
     */
    public static Object $SmtpConfiguration_$r$SmtpConfiguration$r$port$lambda1$(Object[] $paramArray ) {
        return
                
                $generated0.$SmtpConfiguration_$r$SmtpConfiguration$r$port((Strand)$paramArray[0]);
    }
    public static Object $PopListenerConfiguration_$r$PopListenerConfiguration$r$security$lambda2$(Object[] $paramArray ) {
        return
                
                $generated0.$PopListenerConfiguration_$r$PopListenerConfiguration$r$security((Strand)$paramArray[0]);
    }
    public static Object $PopListenerConfiguration_$r$PopListenerConfiguration$r$port$lambda3$(Object[] $paramArray ) {
        return
                
                $generated0.$PopListenerConfiguration_$r$PopListenerConfiguration$r$port((Strand)$paramArray[0]);
    }
    /**
     * Of these adapters, only the two listener configurations have a pollingInterval one; this one
     * and the Imap one below follow the same single-Strand rule.
     */
    public static Object $PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval$lambda4$(Object[] $paramArray ) {
        return
                
                $generated0.$PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval((Strand)$paramArray[0]);
    }
    public static Object $PopConfiguration_$r$PopConfiguration$r$security$lambda5$(Object[] $paramArray ) {
        return
                
                $generated0.$PopConfiguration_$r$PopConfiguration$r$security((Strand)$paramArray[0]);
    }
    public static Object $PopConfiguration_$r$PopConfiguration$r$port$lambda6$(Object[] $paramArray ) {
        return
                
                $generated0.$PopConfiguration_$r$PopConfiguration$r$port((Strand)$paramArray[0]);
    }
    public static Object $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$security$lambda7$(Object[] $paramArray ) {
        return
                
                $generated0.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$security((Strand)$paramArray[0]);
    }
    public static Object $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port$lambda8$(Object[] $paramArray ) {
        return
                
                $generated0.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port((Strand)$paramArray[0]);
    }
    public static Object $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$pollingInterval$lambda9$(Object[] $paramArray ) {
        return
                
                $generated0.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$pollingInterval((Strand)$paramArray[0]);
    }
    public static Object $ImapConfiguration_$r$ImapConfiguration$r$security$lambda10$(Object[] $paramArray ) {
        return
                
                $generated0.$ImapConfiguration_$r$ImapConfiguration$r$security((Strand)$paramArray[0]);
    }
    public static Object $ImapConfiguration_$r$ImapConfiguration$r$port$lambda11$(Object[] $paramArray ) {
        return
                
                $generated0.$ImapConfiguration_$r$ImapConfiguration$r$port((Strand)$paramArray[0]);
    }
    public static Object $SecureSocket_$r$SecureSocket$r$verifyHostName$lambda12$(Object[] $paramArray ) {
        return
                
                $generated0.$SecureSocket_$r$SecureSocket$r$verifyHostName((Strand)$paramArray[0]);
    }
    /**
     * Targets the $anonType$protocol$SecureSocket$_0 record rather than a named configuration, but
     * still reads only the Strand at index 0.
     */
    public static Object $$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions$lambda13$(Object[] $paramArray ) {
        return
                
                $generated0.$$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions((Strand)$paramArray[0]);
    }
}
