/*
 * Handles taps on keypad buttons and edits the quantity field of the owning NumberPadDialog
 * according to the button type. A text key passes its value to handleKey, unless the resulting
 * number fails isWithinLimit. The comma key first collapses a selection or calls backspace, then
 * adds the formatter's decimal separator if the input has none. The clear key calls resetInput.
 * Exceptions are logged and not rethrown.
 */
package keypad.adapter;

import android.view.View;
import android.widget.EditText;

import app.format.StringParseKt;
import app.kitchen.enums.KeypadButton;
import app.res.ids.Id;
import app.util.AppNumberFormatter;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;

public final class KeypadItemClickListener implements OnItemClickListener {
    /**
     * The dialog whose input every handled tap edits; it is set once by the constructor.
     */
    public final NumberPadDialog keypad;

    @Override
    public final void onItemClick(View view, Object item, int position) {
        try {
            if(item instanceof NumberPadDialog.ButtonItem) {
                if(((NumberPadDialog.ButtonItem)item).getButtonKeyBoard() == KeypadButton.TEXT_BUTTON) {
                    // The candidate text is the current text followed by the key value, e.g. "12"
                    // and key "5" give "125". It is parsed and checked by absolute value, so a
                    // negative amount is held to the same limit.
                    String newText = this.keypad.getText() + ((NumberPadDialog.ButtonItem)item).getValue();
                    // Past the limit, the key is only taken while the whole input is selected
                    if(!this.keypad.isWithinLimit(Math.abs(StringParseKt.toDoubleSafe(newText, true)))) {
                        EditText quantityInput = (EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity);
                        // Start 0 and an end equal to the text length means the whole text is
                        // selected, e.g. "999" selected from 0 to 3, and then the key reaches
                        // handleKey. A caret or any partial selection drops the key.
                        if(quantityInput.getSelectionStart() != 0) {
                            return;
                        }

                        quantityInput = (EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity);
                        int selectionEnd = quantityInput.getSelectionEnd();
                        quantityInput = (EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity);
                        int textLength = quantityInput.getText().length();
                        if(selectionEnd != textLength) {
                            return;
                        }
                    }

                    this.keypad.handleKey(((NumberPadDialog.ButtonItem)item).getValue());
                } else if(((NumberPadDialog.ButtonItem)item).getButtonKeyBoard() == KeypadButton.COMMA_BUTTON) {
                    // The field is looked up again before each read, and every lookup needs the
                    // dialog's view, which requireView requires to exist.
                    EditText quantityInput = (EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity);
                    int selectionStart = quantityInput.getSelectionStart();
                    quantityInput = (EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity);
                    // A selection starting at 0 is collapsed by moving the caret to the end. A
                    // selection starting later, or a bare caret, leads to a single backspace call.
                    if(selectionStart != quantityInput.getSelectionEnd()) {
                        quantityInput = (EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity);
                        if(quantityInput.getSelectionStart() == 0) {
                            quantityInput = (EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity);
                            int textLength = ((EditText)this.keypad.requireView().findViewById(Id.edCookedQuantity)).getText().length();
                            quantityInput.setSelection(textLength);
                        } else {
                            this.keypad.backspace();
                        }
                    } else {
                        this.keypad.backspace();
                    }

                    // The separator comes from the app's shared number formatter, and it is added
                    // only when hasNoDecimalSeparator reports that the input has none.
                    if(this.keypad.hasNoDecimalSeparator()) {
                        this.keypad.handleKey(String.valueOf(AppNumberFormatter.instance.getDecimalFormatSymbols().getDecimalSeparator()));
                    }
                } else if(((NumberPadDialog.ButtonItem)item).getButtonKeyBoard() == KeypadButton.CLEAR_BUTTON) {
                    this.keypad.resetInput();
                }
            }
        } catch (Exception e) {
            // This also catches requireView throwing when the dialog has no view, so the exception
            // does not reach the click dispatcher.
            DeviceHelper.logException(e);
        }

    }

    public KeypadItemClickListener(NumberPadDialog keypad) {
         this.keypad = keypad;
     }
}
