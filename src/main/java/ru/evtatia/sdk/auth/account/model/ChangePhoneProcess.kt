package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ChangePhoneProcessDeserializer

/**
 * A phone-change process at one of its steps; ChangePhoneProcessDeserializer picks the subclass by "step".
 */
@JsonAdapter(ChangePhoneProcessDeserializer::class)
sealed class ChangePhoneProcess

class ChangePhoneSetPhone : ChangePhoneProcess()
class ChangePhoneConfirmPhone : ChangePhoneProcess()
class ChangePhoneSuccess : ChangePhoneProcess()
class ChangePhoneFailure : ChangePhoneProcess()
