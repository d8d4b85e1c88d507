/*
 * Adapts four methods of smtp_client_endpoint to an Object-array signature. Element 0 is cast to
 * Strand and element 1 to BString, and the password variants also pass element 2 through uncast.
 * Each adapter returns the callee's result as is.
 */
package ballerina.email._2.lambdas;

import ballerina.email._2.smtp_client_endpoint;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $2smtp_client_endpoint {
    private $2smtp_client_endpoint () {}
    /**
     * Needs at least three elements. Element 2 is forwarded without a cast, so a value of any
     * type, including null, reaches the callee unchecked here.
     */
    public static Object $SmtpClient_SmtpClient_init_password$lambda0$(Object[] $paramArray ) {
        return
                
                smtp_client_endpoint.$SmtpClient_SmtpClient_init_password((Strand)$paramArray[0]
                , (BString)$paramArray[1]
                , $paramArray[2]);
    }
    public static Object $SmtpClient_SmtpClient_init_username$lambda1$(Object[] $paramArray ) {
        return
                
                smtp_client_endpoint.$SmtpClient_SmtpClient_init_username((Strand)$paramArray[0]
                , (BString)$paramArray[1]);
    }
    public static Object $SmtpClient_$init$_password$lambda2$(Object[] $paramArray ) {
        return
                
                smtp_client_endpoint.$SmtpClient_$init$_password((Strand)$paramArray[0]
                , (BString)$paramArray[1]
                , $paramArray[2]);
    }
    public static Object $SmtpClient_$init$_username$lambda3$(Object[] $paramArray ) {
        return
                
                smtp_client_endpoint.$SmtpClient_$init$_username((Strand)$paramArray[0]
                , (BString)$paramArray[1]);
    }
}
