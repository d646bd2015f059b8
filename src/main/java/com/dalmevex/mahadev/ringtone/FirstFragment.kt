/*
 * Shows ringtone file names from one Firebase Storage folder and, on a tap, downloads the chosen
 * file into the app cache before moving to the next screen. onViewCreated lists the folder only
 * while MainActivity.FILELIST is empty. It binds the names and makes them the shared list, and it
 * also stores them as one comma-separated preference value. A tap sets MainActivity.RINGCOUNTER
 * and calls download. After a successful fetch, download calls itself, and the second pass finds
 * the file locally and navigates.
 */
package com.dalmevex.mahadev.ringtone

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.dalmevex.mahadev.ringtone.adapter.CLickListner
import com.dalmevex.mahadev.ringtone.databinding.FragmentFirstBinding
import com.dalmevex.mahadev.ringtone.preference.MyPreference
import java.io.File

class FirstFragment : Fragment(), CLickListner {
    /**
     * Created in onCreateView and used only while the folder is listed; downloads use
     * MainActivity's own dialog instead.
     */
    var progressDialog: ProgressDialog? = null

    private var _binding: FragmentFirstBinding? = null

    /**
     * After a successful listing, this same object is assigned to MainActivity.FILELIST, so the
     * two names refer to one list.
     */
    private val filelist = ArrayList<String>()

    /**
     * Assigned in onViewCreated; download resolves file names against it, so it must not run
     * before that.
     */
    lateinit var listRef: StorageReference
    private var mStorageRef: StorageReference? = null


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentFirstBinding.inflate(inflater, container, false)

        progressDialog = ProgressDialog(requireContext())
        progressDialog?.setTitle(getString(R.string.loading))
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage("Application is loading, please wait")

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.clicklistner = this


        // Both the folder listing and each later download resolve names relative to this folder
        // reference.
        listRef =
            FirebaseStorage.getInstance("gs://YOUR_STORAGE_BUCKET.appspot.com").reference.child("/Mahadev/")

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // Listing runs only while the shared list is empty, so returning to this screen rebinds
        // names already loaded and does not query storage again.
        if (MainActivity.FILELIST.size == 0) {
            filelist.clear()
            // When offline, the no-data text is shown and no listing starts.
            if (Utils.checkForInternet(requireContext())) {
                _binding?.txtnodat?.visibility = View.GONE
                progressDialog?.show()
                // listResult.items holds only the files directly in the folder; sub-folders come
                // back as prefixes and are not added here.
                listRef.listAll()
                    .addOnSuccessListener { listResult ->
                        listResult.items.forEach { it ->
                            Log.e("item name", it.name)

                            filelist.add(it.name)
                        }

                        if (filelist.isNotEmpty()) {

                            if (filelist.size > 0) {
                                // toString gives text like [a.mp3, b.mp3]; the braces are handed
                                // to Utils.removeArrayBrace, and the replace then turns each ", "
                                // separator into a bare comma.
                                val str: String = filelist.toString()
                                val cleanString = Utils.removeArrayBrace(str)

                                val newText = cleanString.replace(", ", ",")
                                MyPreference.setBeanValue("app_constant", newText)
                            }
                        }
                        // Any exception from dismissing is swallowed, so the list is still bound
                        // and shared afterwards.
                        try {
                            progressDialog?.dismiss()
                        } catch (e: Exception) {
                        }
                        // _binding is null once the view is destroyed, so a late result only fills
                        // the shared list.
                        _binding?.filelist = filelist
                        // The fragment's own list object becomes the shared one, so the clear()
                        // above would empty it too, but that only runs while the shared list is
                        // empty.
                        MainActivity.FILELIST = filelist

                    }
                    .addOnFailureListener {
                        // On failure only the dialog is closed and the shared list stays empty, so
                        // the next onViewCreated tries the listing again.
                        progressDialog?.dismiss()

                    }
            } else {
                _binding?.txtnodat?.visibility = View.VISIBLE
            }
        } else {
            _binding?.filelist = MainActivity.FILELIST
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.dismiss()
        // Clearing _binding makes binding throw from here on, while the _binding?. calls in late
        // callbacks simply do nothing.
        _binding = null
    }

    override fun OnItemClickListener(pos: Int) {
        MainActivity.RINGCOUNTER = pos
        // Removes every ".mp3" and then every "mp3" before adding one ".mp3"; for example,
        // "om.mp3" becomes "om" and then "om.mp3". pos must index MainActivity.FILELIST.
        download(MainActivity.FILELIST[pos].replace(".mp3", "").replace("mp3", "") + ".mp3")
    }

    /**
     * Checks cacheDir/ringtones for fileName and navigates to SecondFragment if it is there.
     * Otherwise it fetches the file from listRef into that path and calls itself again on success.
     */
    fun download(fileName: String) {
        var storageDir = requireActivity().cacheDir
        val mydir = File("$storageDir/ringtones/")
        // mkdir creates only the last level, which is enough because cacheDir is the parent.
        if (!mydir.exists()) {
            mydir.mkdir()
        }

        val islocal = File(mydir.absolutePath + "/" + fileName).exists()

        if (islocal) {
            (activity as MainActivity).progressDialog?.dismiss()
            findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)

        } else {
            val httpsReference =
                listRef.child(fileName)

            if (httpsReference != null) {
                try {
                    val mydir = File("$storageDir/ringtones/")
                    if (!mydir.exists()) {
                        mydir.mkdir()
                    }
                    val localFile = File(mydir.absolutePath + "/" + fileName)

                    // The file is downloaded only if it is still absent; otherwise the method
                    // navigates straight away.
                    if (!localFile.exists()) {
                        if (Utils.checkForInternet(requireContext())) {
                            (activity as MainActivity).progressDialog?.show()

                            // getFile writes into localFile, so the recursive call then takes the
                            // islocal branch.
                            val downloadTask =
                                httpsReference.getFile(localFile).addOnSuccessListener {
                                    // file  loaded; dropped once the fragment has left its activity
                                    if (isAdded) download(fileName)
                                }.addOnFailureListener { exception ->
                                    // Handle any errors
                                    if (!isAdded) return@addOnFailureListener
                                    (activity as MainActivity).progressDialog?.dismiss()
                                    Toast.makeText(
                                        requireContext(),
                                        exception.message.toString(),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            downloadTask.addOnProgressListener { taskSnapshot -> }
                        } else {
                            // No network: the download is not started and only a toast is shown.
                            Toast.makeText(
                                requireContext(),
                                "Error in downloading file",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        (activity as MainActivity).progressDialog?.dismiss()
                        findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {

                Toast.makeText(requireContext(), "Error in downloading file", Toast.LENGTH_LONG)
                    .show()
            }
        }

    }
}
