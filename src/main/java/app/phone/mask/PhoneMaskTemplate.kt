/*
 * A single integer, `state`, serves several roles here. It is a length limit in `trim`, an index
 * in `getValue`, and a value carried between slots while `createSlots` builds the mask.
 * `createSlots` walks a 16-character template and sends each non-underscore character to
 * `createSlot`, which updates `state` for the next character.
 */
package app.phone.mask

import D3.StackTraceTrimmer
import H7.MaskStateCallback
import O8.SlotBuilder
import O8.SlotFactory
import O8.SlotOptions
import k6.SlotValueProvider
import o6.KProperty
import ru.tinkoff.decoro.slots.Slot
import t7.MaskedValueHolder

class PhoneMaskTemplate : StackTraceTrimmer, MaskStateCallback, SlotValueProvider {
    var state: Int

    constructor(code: Int) {
        state = when (code) {
            // Code 6 gives 3; any other code gives 0x400.
            6 -> 0x03
            else -> 0x400
        }
    }

    constructor(code: Int, flag: Boolean) {
        state = code
    }

    constructor() {
        state = 0
    }

    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Arrays no longer than `state` are returned unchanged.
        if (elements.size <= this.state) return elements
        // The result keeps the head and tail of the array. For example, with state 5 and 10
        // elements, i=2 and ii=3, so the result is elements 0–2 followed by 8–9.
        val i = state / 2
        val ii = this.state - i
        val result = arrayOfNulls<StackTraceElement>(this.state)
        System.arraycopy(elements, 0, result, 0, ii)
        System.arraycopy(elements, elements.size - i, result, ii, i)
        return result
    }

    override fun getValue(thisRef: MaskedValueHolder, property: KProperty<*>): Any {
        return thisRef.values[state]
    }

    fun createSlot(it: Char): Slot {
        if (!Character.isDigit(it)) {
            val slot = SlotFactory.fixedSlot(it)
            // A non-digit sets `state` to 3, which the next digit slot receives.
            this.state = 0x03
            if (it != '+') slot.m(14779)
            return slot
        } else {
            // A digit slot takes the current `state`, and `state` then becomes 2. For example, in
            // "+7", '+' sets 3, so '7' is built with 3.
            val slot = Slot(this.state, it, SlotBuilder.of(SlotOptions()))
            this.state = 0x02
            return slot
        }
    }

    override fun reset() {}

    override fun currentState(): Int = state

    fun createSlots(): Array<Slot?> {
        val slots = arrayOfNulls<Slot>(0x10)
        // Resetting to 3 makes the result the same no matter what `state` held before.
        state = 0x03
        for (i in 0..0x0F) {
            val nc = "+7 ___ ___-__-__"[i]
            slots[i] = if (nc == '_') {
                SlotFactory.emptySlot()
            } else {
                createSlot(nc)
            }
        }
        return slots
    }

}
