/*
 * Something that shows and hides a loading state; the app's LoadingDialog implements it.
 */
package loading;

public interface LoadingIndicator {
    void show();

    void dismiss();
}
