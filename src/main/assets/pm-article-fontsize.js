window.pm_articleFontSize = {
    setTextFontSize: function (size) {
        document.body.style.fontSize = size + 'px';
    }
};
