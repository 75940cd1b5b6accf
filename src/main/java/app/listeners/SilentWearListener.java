/*
 * Gives PromptHelper a listener whose cancel and confirm callbacks both do nothing.
 */
package app.listeners;

import helpers.PromptHelper;

public final class SilentWearListener implements PromptHelper.Listener {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
    }
}
