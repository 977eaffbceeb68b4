/*
 * Handles every button on the diary item screen, with the fixed action code choosing the
 * behaviour. Code 1 deletes the entry, 2 picks or views a photo, 3 and 4 open the date pickers and
 * 5 goes back. Code 6 inserts a new entry, 0 updates the current one, and any other code shares
 * the entry as text. All branches read and write state held by the fragment: its database,
 * binding, flags, diaryItemId, photoUri and hasPhoto. The save paths also raise the static
 * DiaryFragment.scheduleAlarms flag before popping back.
 */
package app.diary.listeners

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.dialogs.ImageUriDialogFragment
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment
import text.DoubleInputReader
import utils.ToastUtils

/**
 * One instance is made per button, and action is fixed at construction, so a single onClick body
 * serves several views.
 */
internal class DiaryItemClickListener(private val fragment: DiaryItemFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                with(fragment) {
                    val database = database
                    if (database != null) {
                        // Opens the database file by name through the database's context and
                        // deletes the row whose id equals diaryItemId. The handle is closed
                        // straight after.
                        val db = database.context.openOrCreateDatabase("JCNotDB", Context.MODE_PRIVATE, null)
                        db.delete("JCalNotesTable", "id = $diaryItemId", null)
                        db.close()
                    }
                    // The notification is cancelled and the screen is left even when database is
                    // null, so the user always returns after a delete.
                    DiaryFragment.cancelNotification(requireContext(), diaryItemId)
                    findNavController().popBackStack()
                }
            }

            2 -> {
                with(fragment) {
                    if (!hasPhoto) {
                        // Below Android 13, reading images needs READ_EXTERNAL_STORAGE. If it is
                        // missing, this click only requests it with request code 1 and does not
                        // open the picker.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                1
                            )
                        } else {
                            // Asks for an image document; the chosen result is delivered to
                            // photoPickerLauncher, not to this listener.
                            val intent = Intent(
                                Intent.ACTION_OPEN_DOCUMENT,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )
                            intent.type = "image/*"
                            photoPickerLauncher.launch(intent)
                        }
                    } else {
                        // When a photo already exists, its URI string goes to the viewer dialog
                        // under the key "param1" instead of reopening the picker.
                        val imageUri = photoUri.toString()
                        val dialog = ImageUriDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("param1", imageUri)
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "dialog_image")
                    }
                }
            }

            3 -> {
                with(fragment) { showDatePicker(0) }
            }

            4 -> {
                with(fragment) { showDatePicker(1) }
            }

            5 -> {
                fragment.findNavController().popBackStack()
            }

            6 -> {
                with(fragment) {
                    hideEditFields()
                    val binding = binding!!
                    // An empty note blocks saving: the toast is shown and the screen stays open
                    // with nothing written.
                    val note = binding.noteInput.text.toString()
                    note.let {
                        if (it.isNotEmpty()) {
                            val database = database
                            if (database != null) {
                                val imageUri = getPhotoUriString()
                                val orderDate = binding.toolbarBinding.orderDateText.text.toString()
                                val extraditionDate = binding.toolbarBinding.extraditionDateText.text.toString()
                                val category = binding.headerBinding.categorySpinner.selectedItemPosition
                                val clientName = binding.nameInput.text.toString()
                                val extradited = extraditionFlag
                                val metal = binding.headerBinding.metalSpinner.selectedItemPosition
                                // Each weight or payment becomes 0.0 whenever readDouble returns
                                // null, so a numeric value is always stored.
                                val companyMetallWeight = DoubleInputReader.readDouble(binding.headerBinding.companyMetallInput)
                                    ?: 0.0
                                val clientMetallWeight = DoubleInputReader.readDouble(binding.headerBinding.clientMetallInput)
                                    ?: 0.0
                                val clientPayment = DoubleInputReader.readDouble(binding.headerBinding.paymentClientInput)
                                    ?: 0.0
                                val byOrder = orderFlag

                                val writableDatabase = database.helper.writableDatabase
                                // The column names do not match the field meanings. "name" holds
                                // the note text, "body" the client name, "notificat" the
                                // extradition flag and "resultOrder" the order flag.
                                val values = ContentValues()
                                values.put("image", imageUri)
                                values.put("dataZak", orderDate)
                                values.put("dataVid", extraditionDate)
                                values.put("category", category)
                                values.put("name", it)
                                values.put("body", clientName)
                                values.put("notificat", extradited)
                                values.put("resultOrder", byOrder)
                                values.put("catMetall", metal)
                                values.put("companyMetall", companyMetallWeight)
                                values.put("clientMetall", clientMetallWeight)
                                values.put("paymentClient", clientPayment)
                                // The row is inserted through the helper's writable database,
                                // which is then closed.
                                writableDatabase?.insert("JCalNotesTable", null, values)
                                writableDatabase.close()
                            }
                            // Set only after the insert attempt, and even when database is null,
                            // so the flag is raised on every non-empty save.
                            DiaryFragment.scheduleAlarms = true
                            findNavController().popBackStack()
                        } else {
                            ToastUtils.show(
                                requireContext(),
                                resources.getString(R.string.need_str)
                            )
                        }
                    }
                }
            }

            // This writes the same fields as the insert path, but updates the row for diaryItemId
            // through updateEntry, with the same column meanings and 0.0 fallbacks.
            0 -> {
                with(fragment) {
                    hideEditFields()
                    val binding = binding!!
                    val note = binding.noteInput.text.toString()
                    note.let {
                        if (it.isNotEmpty()) {
                            database?.updateEntry(
                                noteId = diaryItemId,
                                imageUri = getPhotoUriString(),
                                orderDate = binding.toolbarBinding.orderDateText.text.toString(),
                                extraditionDate = binding.toolbarBinding.extraditionDateText.text.toString(),
                                category = binding.headerBinding.categorySpinner.selectedItemPosition,
                                note = it,
                                clientName = binding.nameInput.text.toString(),
                                extradited = extraditionFlag,
                                metal = binding.headerBinding.metalSpinner.selectedItemPosition,
                                companyMetallWeight = DoubleInputReader.readDouble(binding.headerBinding.companyMetallInput)
                                    ?: 0.0,
                                clientMetallWeight = DoubleInputReader.readDouble(binding.headerBinding.clientMetallInput)
                                    ?: 0.0,
                                clientPayment = DoubleInputReader.readDouble(binding.headerBinding.paymentClientInput)
                                    ?: 0.0,
                                byOrder = orderFlag
                            )
                            // Clearing the extradition flag cancels this item's pending
                            // notification. Setting it leaves the notification alone, and only
                            // scheduleAlarms is raised.
                            if (extraditionFlag == 0) DiaryFragment.cancelNotification(requireContext(), diaryItemId)
                            DiaryFragment.scheduleAlarms = true
                            findNavController().popBackStack()
                        } else {
                            ToastUtils.show(
                                requireContext(),
                                resources.getString(R.string.need_str)
                            )
                        }
                    }
                }
            }

            else -> {
                with(fragment) {
                    // Sharing reads the current, possibly unsaved, field contents rather than the
                    // stored row.
                    val binding = binding!!

                    val noteTitle = getString(R.string.note)
                    val note = binding.noteInput.text.toString()

                    val categoryTitle = getString(R.string.category)
                    val category = binding.headerBinding.categorySpinner.selectedItem.toString()

                    // The label text comes from R.string.extradition_date and is paired with the
                    // extradition date text below.
                    val orderDate = getString(R.string.extradition_date)

                    // The metal, weights and payment follow as lines (weightsInfo)
                    val mailText =
                        "$noteTitle: $note\n" +
                                "$categoryTitle: $category\n" +
                                "$orderDate: ${binding.toolbarBinding.extraditionDateText.text}\n" +
                                "${weightsInfo()}"

                    // A plain-text ACTION_SEND is wrapped in a chooser titled with
                    // R.string.send_to, so the user picks the receiving app.
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mailText)
                    shareIntent.type = "text/plain"

                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.send_to)
                        )
                    )
                }
            }
        }
    }

}
