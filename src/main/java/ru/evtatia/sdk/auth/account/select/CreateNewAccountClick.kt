/*
 * Click callback that sends a CreateNewAccount action to the fragment's view model, reading the
 * fragment's processId and expireAt on each click.
 */
package ru.evtatia.sdk.auth.account.select

internal class CreateNewAccountClick(
    val fragment: SelectAccountFragment
) : () -> Unit {

    override fun invoke() {
        fragment.getViewModel().handleAction(
            SelectAccount.Action.CreateNewAccount(
                processId = fragment.processId,
                expireAt = fragment.expireAt
            )
        )
    }
}
