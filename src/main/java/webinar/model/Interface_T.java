/*
 * The item arrives as Object, so the receiver must cast it to the list's element type.
 */
package webinar.model;

/**
 * A click on an item of a list: its position and the item itself.
 */
public interface Interface_T {
    void onClick(int position, Object item);
}
