/*
 * Takes and returns Object, so callers cast both the argument and the result.
 */
package functions;

/**
 * A function of one argument, as app.upload.UploadSuccessListener calls it with a Task's result.
 */
public interface UnaryFunction {
    Object invoke(Object argument);
}
