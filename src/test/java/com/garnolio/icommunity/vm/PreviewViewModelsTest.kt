/*
 * Robolectric tests checking that the image gallery, image pager, PDF preview and text preview
 * view models expose their launch arguments unchanged. When arguments are missing they fall back
 * to defaults: an empty image list, index 0, empty strings, sharing off in the gallery and on in
 * the PDF preview. The gallery and PDF models hold their values in observable fields read through
 * value, while the pager exposes plain properties.
 */
package com.garnolio.icommunity.vm

import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.presentation.common.activities.image_preview.ImagePreviewViewModel
import com.garnolio.icommunity.presentation.common.activities.pdf_preview.PdfPreviewViewModel
import com.garnolio.icommunity.presentation.common.fragments.text_preview.TextPreviewViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garnolio.icommunity.presentation.common.fragments.image_preview.ImagePreviewViewModel as ImagePagerViewModel

@RunWith(RobolectricTestRunner::class)
class PreviewViewModelsTest {

    private val images = listOf(ImagesObject(url = "https://img/1"), ImagesObject(url = "https://img/2"))

    @Test
    fun previewsShowTheirArguments() {
        // The gallery takes its images as an ArrayList, while the pager below takes an array.
        val gallery = viewModel<ImagePreviewViewModel>("imagesObject" to ArrayList(images), "share" to true)
        assertEquals(images, gallery.images.value)
        assertEquals(true, gallery.shareEnabled.value)

        val pager = viewModel<ImagePagerViewModel>("imagesObject" to images.toTypedArray(), "index" to 1, "share" to false, "swipe" to true)
        assertEquals(images, pager.images)
        assertEquals(listOf(1, false, true), listOf(pager.index, pager.share, pager.swipe))

        val pdf = viewModel<PdfPreviewViewModel>("url" to "https://files/bill.pdf", "fileName" to "bill.pdf", "share" to false)
        assertEquals(listOf("https://files/bill.pdf", "bill.pdf", false), listOf(pdf.url.value, pdf.fileName.value, pdf.shareEnabled.value))

        assertEquals("https://terms", viewModel<TextPreviewViewModel>("stringUrl" to "https://terms").url.value)
    }

    @Test
    fun previewsWithoutArguments() {
        val gallery = viewModel<ImagePreviewViewModel>()
        assertEquals(listOf(emptyList<ImagesObject>(), false), listOf(gallery.images.value, gallery.shareEnabled.value))

        val pager = viewModel<ImagePagerViewModel>()
        assertEquals(listOf(emptyList<ImagesObject>(), 0), listOf(pager.images, pager.index))

        val pdf = viewModel<PdfPreviewViewModel>()
        // Without a "share" argument the PDF preview allows sharing, unlike the image gallery.
        assertEquals(listOf("", "", true), listOf(pdf.url.value, pdf.fileName.value, pdf.shareEnabled.value))

        assertEquals("", viewModel<TextPreviewViewModel>().url.value)
    }
}
