package ir.dravario.animalsoundEN;

/**
 * Starter module: holds no process globals of its own.
 */
public class starter {
/**
 * Sets nothing. The empty string is the sub's unused result.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
