/*
 * Hosts a vertical list of unavailable faces. The secondary constructor packs both lists into the
 * arguments bundle. The lazy adapter unpacks them on first use, which happens in onCreateView when
 * the RecyclerView gets its layout manager, divider and adapter.
 */
package com.norlaro.ire.ui.results.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.FragmentUnavailableFacesBinding
import com.norlaro.ire.domain.entities.ProductCoordinate
import com.norlaro.ire.ui.results.IREResultsItemDivider

/**
 * The adapter is built from the lists given at construction, which travel in the arguments so the
 * system can recreate the fragment after a configuration change or process death.
 */
class UnavailableFacesFragment() : Fragment() {

    /**
     * Lists are copied into ArrayList because putParcelableArrayList takes that type; the keys
     * must match the ones the adapter reads.
     */
    constructor(irsProductList: List<IREProduct>, productList: List<ProductCoordinate>) : this() {
        arguments = Bundle().apply {
            putParcelableArrayList("irsProductList", ArrayList(irsProductList))
            putParcelableArrayList("productList", ArrayList(productList))
        }
    }

    /**
     * Lazy, so requireContext and requireArguments run only once the fragment is attached, and a
     * recreated view reuses the same adapter. A fragment built without these arguments throws
     * here.
     */
    private val adapter: UnavailableFacesAdapter by lazy {
        UnavailableFacesAdapter(
            requireContext(),
            requireArguments().getParcelableArrayList("irsProductList")!!,
            requireArguments().getParcelableArrayList("productList")!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        val binding: FragmentUnavailableFacesBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_unavailable_faces,
                container,
                false
            )

        // Throws if the divider drawable cannot be loaded.
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.ire_divider)!!.let {
            IREResultsItemDivider(it, true)
        }

        binding.productFacesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            binding.productFacesList.addItemDecoration(divider)
        }
        binding.productFacesList.adapter = adapter

        return binding.root
    }
}
