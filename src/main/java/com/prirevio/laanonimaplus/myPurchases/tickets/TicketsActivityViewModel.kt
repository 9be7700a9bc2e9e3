/*
 * Loads the signed-in user's tickets and turns them into a flat list of month titles, ticket rows
 * and dividers for display. It also fetches one ticket's PDF together with a survey link built
 * from that ticket and the user's profile. Both fetches read the external key from prefs, stop
 * early with an error event when it is empty, and otherwise run their use case on the IO
 * dispatcher inside viewModelScope. Results reach the UI only through the three Event LiveData
 * fields and the inherited progress field, all set with postValue so the background coroutine can
 * publish them.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.myPurchases.tickets.adapters.BaseTicketItem
import com.prirevio.laanonimaplus.myPurchases.tickets.adapters.DividerItem
import com.prirevio.laanonimaplus.myPurchases.tickets.adapters.TicketItem
import com.prirevio.laanonimaplus.myPurchases.tickets.adapters.TitleItem
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.Ticket
import com.prirevio.laanonimaplus.network.data.source.model.bo.allParametersAreOk
import com.prirevio.laanonimaplus.network.useCases.GetTicketDetailUseCase
import com.prirevio.laanonimaplus.network.useCases.GetTicketListUseCase
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.formatToCustomDate
import com.prirevio.laanonimaplus.utils.formatToMonthYear
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.UbikaResponseList
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.Configurations
import com.prirevio.ubika.network.models.User

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses prefs, repository and _progress, which are not declared here and come from BaseViewModel.
 */
class TicketsActivityViewModel : BaseViewModel() {


    /**
     * Receives the display rows from processTickets, or an empty list when the server reports no
     * tickets, so observers can tell "no tickets" apart from a failure.
     */
    private val _groupedTicketItems = MutableLiveData<Event<ArrayList<BaseTicketItem>>>()
    /**
     * Set only by callDetailTicket, when the detail response has error "0" and a non-empty
     * ticketPdf.
     */
    private val _fileInBase64 = MutableLiveData<Event<ExperienceLaData>>()
    /**
     * Every failure path of both requests posts here, and the enum value tells whether the list or
     * the detail call failed.
     */
    private val _showGenericTicketsError = MutableLiveData<Event<TicketScreenError>>()

    val groupedTicketItems : LiveData<Event<ArrayList<BaseTicketItem>>>
        get() = _groupedTicketItems

    val fileInBase64 : LiveData<Event<ExperienceLaData>>
        get() = _fileInBase64

    val showGenericTicketsError : LiveData<Event<TicketScreenError>>
        get() = _showGenericTicketsError


    /**
     * Ends in exactly one post to either _groupedTicketItems or _showGenericTicketsError once the
     * request completes, or an early error post when the key is missing.
     */
    fun getTicketList() {
            _progress.postValue(Event(true))
        try {
            // A missing config entry becomes an empty string, so the single isEmpty check below
            // covers both cases.
            val key = prefs.getConfig(Constants.CONFIGURATION.TICKET_EXTERNAL_KEY) ?: ""
            val userSession: User? = prefs.userSession
            // With no session the safe call yields null, and toString turns it into the text
            // "null", which is then passed as dni.
            val dni = userSession?.getAttr(Constants.ATTR.DNI.value).toString()

            // Returns before any coroutine is launched, so no request is made without a key.
            if (key.isEmpty()){
                _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_LIST))
                return
            }

            val interactor = GetTicketListUseCase(
                repository = repository,
                key = key,
                dni = dni
            )

            viewModelScope.launch(Dispatchers.IO) {

                // Calling interactor() runs the use case's invoke operator inside the IO
                // coroutine.
                when(val response= interactor()){
                    is Result.Success -> {
                        // Only the exact string "0" counts as success; any other code, including
                        // null, takes the error branch.
                        if(response.data.error == "0") {
                            if(response.data.ticketsList.isNullOrEmpty())
                                _groupedTicketItems.postValue( Event(arrayListOf()))
                            else {
                                // The list is accepted all-or-nothing: a single ticket failing
                                // allParametersAreOk rejects the whole response rather than
                                // dropping that ticket.
                                if(response.data.ticketsList.all { ticket ->
                                        ticket.allParametersAreOk()
                                    }) {
                                    processTickets(response.data.ticketsList)
                                }else{
                                    _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_LIST))
                                }
                            }
                        } else {
                            _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_LIST))
                        }

                    }
                    is Result.BusinessError ->
                        _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_LIST))
                    else ->
                        _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_LIST))
                }
            }
        } catch (e: Exception) {
            // Clears the progress indicator before reporting the error.
            _progress.postValue(Event(false))
            _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_LIST))
        }
    }

    /**
     * Produces rows such as [Title A, t1, t2, Divider, Title B, t3] for tickets from two months,
     * newest month and newest ticket first.
     */
    private fun processTickets(ticketsList: ArrayList<Ticket>) {
        // sortedByDescending places tickets whose date is null after all dated ones.
        val sortedTickets = ticketsList.sortedByDescending { it.date }
        val groupedByMonth = sortedTickets.groupBy {
            // Tickets without a date are collected under the empty-string key.
            it.date?.let { date -> date.formatToMonthYear() } ?: ""
        }
        // Newest month first; keys that cannot be parsed keep their relative order
        val sortedMonths = groupedByMonth.keys.sortedWith { month1, month2 ->
            val dateFormatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            // The arguments are swapped in compareTo, which gives the descending order; a key that
            // fails to parse, such as the empty one, makes the comparison return 0.
            try {
                val firstDate = dateFormatter.parse(month1)
                dateFormatter.parse(month2).compareTo(firstDate)
            } catch (e: ParseException) {
                0
            }
        }

        val groupedTicketItems = ArrayList<BaseTicketItem>()
        for (month in sortedMonths) {
            // Every key comes from this same map, so the lookup never misses and continue only
            // satisfies the nullable type.
            val ticketsForMonth = groupedByMonth[month] ?: continue
            groupedTicketItems.add(TitleItem(month))
            val sortedTicketsForMonth = ticketsForMonth.sortedByDescending { it.date }
            sortedTicketsForMonth.forEach { ticket ->
                groupedTicketItems.add(TicketItem(ticket))
            }
            groupedTicketItems.add(DividerItem())
        }
        // A divider follows every month, so the trailing one is dropped; last() cannot throw here
        // because processTickets is only reached with a non-empty list, which yields at least one
        // title.
        if (groupedTicketItems.last() is DividerItem) {
            groupedTicketItems.removeAt(groupedTicketItems.size - 1)
        }
        _groupedTicketItems.postValue(Event(groupedTicketItems))
    }


    /**
     * On success, posts the PDF together with a survey URL built by makeExpirienceLA for the same
     * ticket.
     */
    fun callDetailTicket(ticket: Ticket) {
        _progress.postValue(Event(true))
        /**
         * Call detail ticket */
        try {
            val key = prefs.getConfig(Constants.CONFIGURATION.TICKET_EXTERNAL_KEY) ?: ""

            if (key.isEmpty()){
                _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_DETAIL))
                return
            }

            // A ticket with no number is requested with the id "0".
            val interactor = GetTicketDetailUseCase(
                repository = repository,
                key = key,
                ticketId = ticket.ticketNumber ?: "0"
            )


            viewModelScope.launch(Dispatchers.IO) {
                when(val response = interactor()){
                    is Result.Success -> {
                        if(response.data.error == "0") {
                            // A success code without a PDF is still reported as a detail error, so
                            // _fileInBase64 never receives an empty file.
                            if(response.data.ticketPdf.isNullOrEmpty()){
                                _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_DETAIL))
                            }else {
                                _fileInBase64.postValue(Event(ExperienceLaData(response.data.ticketPdf, makeExpirienceLA(ticket))))
                            }
                        } else {
                            _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_DETAIL))
                        }
                    }
                    is Result.BusinessError ->
                        _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_DETAIL))
                    else ->
                        _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_DETAIL))
                }
            }
        } catch (e: Exception) {
            _progress.postValue(Event(false))
            _showGenericTicketsError.postValue(Event(TicketScreenError.ERROR_IN_CALL_TICKETS_DETAIL))
        }


    }


    /*
     * Configuration Service
     */
    fun runConfigurationsService() {
        // Builds the loader from the base URL and API key stored in prefs, and passes the device's
        // Android release along with the request.
        UbikaLoader(LAApplication.appContext, prefs.getStringPref("URL_BASE"), prefs.getStringPref(
            "PREF_API_KEY_BASE")).configurations("YOUR_APP_ID", Build.VERSION.RELEASE, "4.21.0", object : UbikaResponseList<Configurations> {
            override fun onResponse(list: MutableList<Configurations>) {
                // An empty list leaves the stored configurations unchanged, and failures are
                // ignored.
                if (list.isNotEmpty()) {
                    prefs.setConfigurations(list)
                }
            }
            override fun onFail(object_error: BaseResponse<*>?) {
            }
        })
    }



    /**
     * Builds a query-string URL from the ticket and the session user; each missing value becomes
     * an empty field instead of an error.
     */
    private fun makeExpirienceLA(
        ticket: Ticket
    ): String {

        val userSession = prefs.userSession
        // Obtener la hora del string que viene del ticket
        val hour = ticket.time?.split(":")?.first()?.toLongOrNull() ?: 0L

        // Determinar el franja horaria en base a la hora del string
        val timeOfDay = when (hour) {
            in 8..13 -> "1"
            in 14..17 -> "2"
            in 18..22 -> "3"
            else -> "1"
        }

        // Determinar valor de "GENERO" en base al atributo de género del usuario
        val gender = when (userSession.getAttr(Constants.ATTR.GENDER.value) ?: "") {
            "MASCULINO" -> "M"
            "FEMENINO" -> "F"
            else -> "X"
        }

        // Obtener número de teléfono del usuario
        val phoneNumber = userSession.getAttr(Constants.ATTR.PHONE.value) ?: ""

        // Obtener fecha de nacimiento del usuario
        val birthdate = userSession.getAttr(Constants.ATTR.BIRTH.value)?.toString()?.toLongOrNull()?.let {
            // The birth attribute must be numeric text; it is converted to Long and formatted as
            // dd/MM/yyyy, and anything else leaves FECHANAC empty.
            it.formatToCustomDate("dd/MM/yyyy")
        } ?: ""
        //Cargar la url
        return StringBuilder("https://s.customerseyes.net/survey/survey/index/")
            .append("sid/265285/")
            .append("newtest/Y/")
            .append("lang/es?")
            .append("EMBED=Y&")
            .append("P0=").append("01&")
            .append("MEDIO=").append("2&")
            .append("STORE=").append(ticket.office ?: "").append("&")
            .append("DATE=").append(ticket.date ?: "").append("&")
            .append("TIME=").append(timeOfDay).append("&")
            .append("NOMBRE=").append(userSession.getAttr(Constants.ATTR.FIRSTNAME.value)?.toString() ?: "").append("&")
            .append("APELLIDO=").append(userSession.getAttr(Constants.ATTR.LASTNAME.value)?.toString() ?: "").append("&")
            .append("EMAIL=").append(userSession.getAttr(Constants.ATTR.EMAIL.value)?.toString() ?: "").append("&")
            .append("CELULAR=").append(phoneNumber.toString()).append("&")
            .append("GENERO=").append(gender).append("&")
            .append("FECHANAC=").append(birthdate).append("&")
            .append("DNI=").append(userSession.getAttr(Constants.ATTR.DNI.value)?.toString() ?: "").append("&")
            .append("TIPORETIRO&")
            .append("PL1=Y")
            .toString()
    }

}
