/*
 * Three states of a text field: focused, or unfocused with empty or non-empty content.
 */
package app.notify;

public enum TextFieldFocusState {
    Focused,

    UnfocusedEmpty,

    UnfocusedNotEmpty,
}
