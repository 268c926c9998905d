/*
 * Single-method callback that receives an integer index from its caller.
 */
package app.pager;

public interface IndexListener {
    public void onIndex(int index);
}
